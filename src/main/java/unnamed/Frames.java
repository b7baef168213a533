/*
 * Holds a static int content width that any class can read or set.
 */
package unnamed;

final class Frames {
	static int contentWidth;
}
