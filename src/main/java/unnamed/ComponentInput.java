/*
 * Tracks which keys of a component are down. Key events become tasks on the shared dispatcher, so
 * the held array changes only when those tasks run. Polling clears every key while focus is lost.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

/**
 * The keys of a component, handed to the game thread.
 */
final class ComponentInput extends InputDevice implements KeyListener {
	private final boolean consume;

	ComponentInput(Component component, boolean consume) {
		this.consume = consume;
		component.addKeyListener(this);
	}

	@Override
	void poll() {
		if (!Input.focused) {
			Arrays.fill(held, false);
		}
	}

	@Override
	public void keyPressed(KeyEvent event) {
		post(event, true);
	}

	@Override
	public void keyReleased(KeyEvent event) {
		post(event, false);
	}

	@Override
	public void keyTyped(KeyEvent event) {
		if (consume) {
			event.consume();
		}
	}

	private void post(KeyEvent event, boolean down) {
		int code = event.getKeyCode();
		// Codes of 256 or more are dropped, so they never index past held.
		if (code < held.length) {
			Services.dispatcher.post(() -> held[code] = down);
		}
		if (consume) {
			event.consume();
		}
	}
}
