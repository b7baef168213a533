package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;

/**
 * Notes the time of every key and mouse event of the program.
 */
final class SystemHook implements AWTEventListener {
	SystemHook() {
		Toolkit.getDefaultToolkit().addAWTEventListener(this,
				AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		GameShell.lastEventTime = Clock.now((byte) 0);
	}
}
