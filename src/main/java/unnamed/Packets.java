/*
 * Starts a message in a 5000-byte buffer whose first byte is the opcode plus the cipher's next
 * int, cut to 8 bits.
 */
package unnamed;

import java.util.Random;

final class Packets {
	static OutgoingMessage create(int opcode, Random cipher, byte b) {
		OutgoingMessage message = new OutgoingMessage();
		message.buffer = new Buffer(5000);
		message.buffer.writeByte(opcode + cipher.nextInt());
		return message;
	}
}
