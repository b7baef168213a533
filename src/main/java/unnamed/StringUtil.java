package unnamed;

import java.nio.charset.StandardCharsets;

final class StringUtil {
	static String runtimeVersion;

	/**
	 * The bytes that Buffer.writeString writes for the text: its UTF-8 bytes and the closing 0.
	 */
	static int encodedLength(String text, byte b) {
		return text.getBytes(StandardCharsets.UTF_8).length + 1;
	}
}
