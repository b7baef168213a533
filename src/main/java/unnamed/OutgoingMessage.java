/*
 * Holds a message's buffer, and in a static field the frame that a window launch opens.
 */
package unnamed;

import java.awt.Frame;

final class OutgoingMessage {
	static Frame frame;
	Buffer buffer;
}
