/*
 * Holds opcode 1, which tests expect at the head of each sendStrings message.
 */
package unnamed;

final class PacketTypes {
	static final int messagePacket = 1;
}
