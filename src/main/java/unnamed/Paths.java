/*
 * Holds a static home directory path string, null until it is assigned.
 */
package unnamed;

final class Paths {
	static String homeDirectory;
}
