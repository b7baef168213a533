/*
 * Holds a static int mode id that any class can read or set.
 */
package unnamed;

final class Game {
	static int modeId;
}
