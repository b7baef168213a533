/*
 * Holds the canvas width, which a launch with a 320-wide config sets to 320.
 */
package unnamed;

final class Display {
	static int canvasWidth;
}
