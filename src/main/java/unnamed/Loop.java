/*
 * Holds a static int tick count that any class can read or set.
 */
package unnamed;

final class Loop {
	static int ticks;
}
