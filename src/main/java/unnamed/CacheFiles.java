/*
 * Resolves a file name against the directory CacheStore currently holds.
 */
package unnamed;

import java.io.File;

final class CacheFiles {
	static File getFile(String name, byte b) {
		return new File(CacheStore.directory, name);
	}
}
