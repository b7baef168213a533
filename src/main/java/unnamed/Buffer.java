/*
 * Keeps a fixed-size byte array and one cursor that every read and write moves: ints go out
 * big-endian, strings as UTF-8 bytes closed by a 0, and reads return them from wherever the cursor
 * is set.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class Buffer {
	byte[] data;
	int position;

	Buffer(int size) {
		data = new byte[size];
	}

	void writeByte(int value) {
		data[position++] = (byte) value;
	}

	void writeInt(int value, byte b) {
		writeByte(value >> 24);
		writeByte(value >> 16);
		writeByte(value >> 8);
		writeByte(value);
	}

	/**
	 * The size of a variable-length message, in one byte.
	 */
	void writeLength(int length, int i) {
		writeByte(length);
	}

	void writeString(String text, short s) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(bytes, 0, data, position, bytes.length);
		position += bytes.length;
		writeByte(0);
	}

	int readByte() {
		return data[position++];
	}

	String readString(int i) {
		int start = position;
		while (data[position++] != 0) {
			/* empty */
		}
		// The loop has already stepped past the closing 0, so the length drops it: "é/a" gives 4
		// bytes of text.
		return new String(data, start, position - 1 - start, StandardCharsets.UTF_8);
	}
}
