/*
 * Holds the canvas height, which a launch with a 240-high config sets to 240.
 */
package unnamed;

final class Screen {
	static int canvasHeight;
}
