/*
 * Holds the full-screen window, which Containers prefers over any other container.
 */
package unnamed;

import java.awt.Frame;

final class DisplayState {
	static Frame fullscreenWindow;
}
