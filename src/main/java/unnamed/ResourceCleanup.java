/*
 * Removes the system hook from the AWT toolkit's event listeners.
 */
package unnamed;

import java.awt.Toolkit;

final class ResourceCleanup {
	static void release(boolean bool, int i) {
		Toolkit.getDefaultToolkit().removeAWTEventListener(Environment.systemHook);
	}
}
