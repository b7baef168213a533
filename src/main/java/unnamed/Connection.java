/*
 * Writes outgoing messages to a stream and keeps the Random whose values Packets adds to each
 * opcode.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

final class Connection {
	private final OutputStream out;
	/** The key stream that the server shares for opcodes. */
	final Random cipher;

	Connection(OutputStream out, Random cipher) {
		this.out = out;
		this.cipher = cipher;
	}

	void send(OutgoingMessage message, byte b) {
		try {
			out.write(message.buffer.data, 0, message.buffer.position);
			out.flush();
		} catch (IOException exception) {
			// A failed write clears the global connection, so later sends write nothing.
			Network.connection = null;
		}
	}
}
