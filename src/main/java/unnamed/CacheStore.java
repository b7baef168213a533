/*
 * Holds the directory that CacheFiles resolves names against, set through setDirectory.
 */
package unnamed;

import java.io.File;

final class CacheStore {
	static File directory;

	static void setDirectory(File directory, byte b) {
		CacheStore.directory = directory;
	}
}
