/*
 * Holds an index that changes while the game loop runs ticks.
 */
package unnamed;

final class TickHistory {
	static int index;
}
