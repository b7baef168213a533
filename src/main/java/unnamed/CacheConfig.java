/*
 * Holds a static count, which the shutdown test sets to one index cache.
 */
package unnamed;

final class CacheConfig {
	static int indexCount;
}
