/*
 * Holds the game canvas, which the client's key input is attached to.
 */
package unnamed;

final class Canvases {
	static GameCanvas canvas;
}
