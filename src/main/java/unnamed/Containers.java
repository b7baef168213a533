/*
 * Picks the top container: the full-screen window if it is set, else the frame, else the applet.
 */
package unnamed;

import java.awt.Container;

final class Containers {
	static Container getTopContainer(byte b) {
		if (DisplayState.fullscreenWindow != null) {
			return DisplayState.fullscreenWindow;
		}
		if (OutgoingMessage.frame != null) {
			return OutgoingMessage.frame;
		}
		return Host.applet;
	}
}
