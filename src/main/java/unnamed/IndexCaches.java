/*
 * Holds the index caches, which shutdown closes along with the other caches.
 */
package unnamed;

final class IndexCaches {
	static FileCache[] files;
}
