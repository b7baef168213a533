/*
 * Holds a static int index that any class can read or set.
 */
package unnamed;

final class FrameHistory {
	static int index;
}
