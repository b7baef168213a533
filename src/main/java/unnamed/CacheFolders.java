/*
 * Holds a static array of names, null until it is assigned.
 */
package unnamed;

final class CacheFolders {
	static String[] names;
}
