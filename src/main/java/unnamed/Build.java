/*
 * Holds one static int, revision, that any class can read or set.
 */
package unnamed;

final class Build {
	static int revision;
}
