/*
 * Owns a BufferedFile, which close shuts through the file's own close.
 */
package unnamed;

import java.io.IOException;

final class FileCache {
	private final BufferedFile file;

	FileCache(BufferedFile file, int readSize, int writeSize) {
		this.file = file;
	}

	void close(int i) throws IOException {
		file.close(i);
	}
}
