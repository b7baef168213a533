/*
 * Wraps a RandomAccessFile and caps how long writes may make it, while reads, length and close go
 * straight to the file.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file that may not grow past a maximum length.
 */
final class BufferedFile implements AutoCloseable {
	private final RandomAccessFile file;
	private final long maxLength;

	BufferedFile(File file, String mode, long maxLength) throws IOException {
		this.file = new RandomAccessFile(file, mode);
		this.maxLength = maxLength;
	}

	long length(int i) throws IOException {
		return file.length();
	}

	int read(byte[] data, int offset, int length, short s) throws IOException {
		return file.read(data, offset, length);
	}

	void write(byte[] data, int offset, int length, int i) throws IOException {
		// Checked before anything is written, so a refused write leaves the file as it was: with a
		// maximum of 4 and 3 bytes written, 2 more throw EOFException and the length stays 3.
		if (file.getFilePointer() + length > maxLength) {
			throw new EOFException();
		}
		file.write(data, offset, length);
	}

	void close(int i) throws IOException {
		file.close();
	}

	@Override
	public void close() throws IOException {
		file.close();
	}
}
