/*
 * Holds whether the game has focus, and key polling clears held keys while it is false.
 */
package unnamed;

final class Input {
	static boolean focused;
}
