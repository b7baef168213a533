/*
 * Runs the client on its own thread and checks the whole loop. The canvas sits in the applet at
 * the configured size, and ticks advance. Key presses reach the held array through the dispatcher,
 * and losing focus clears them. A destroy saves changed preferences, ends the thread and removes
 * the canvas.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameLoopTest {
	@Test
	void loopRunsTheGameUntilDestroyed(@TempDir Path directory) throws Exception {
		Client client = Client.onPage();
		TestClients.launch(client, false);
		// the launch stops at the hidden strings: start the game thread as initialize does
		Services.dispatcher = new EventDispatcher();
		Thread thread = new Thread(client);
		thread.setDaemon(true);
		thread.start();
		// A positive frame rate shows the loop is running.
		assertTrue(TestClients.waitFor(() -> GameShell.fps > 0));
		GameCanvas canvas = Canvases.canvas;
		assertSame(Client.applet, canvas.getParent());
		assertEquals(320, canvas.getWidth());
		assertEquals(240, canvas.getHeight());
		int tick = TickHistory.index;
		assertTrue(TestClients.waitFor(() -> TickHistory.index != tick));

		// The canvas's first key listener is the input device that the client made in initGame.
		InputDevice input = (InputDevice) canvas.getKeyListeners()[0];
		canvas.getKeyListeners()[0].keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_A, 'a'));
		assertTrue(TestClients.waitFor(() -> input.held[KeyEvent.VK_A]));
		client.focusLost(null);
		// Both must hold: the loss of focus is recorded, and the next poll clears the held key.
		assertTrue(TestClients.waitFor(() -> !Input.focused && !input.held[KeyEvent.VK_A]));
		client.focusGained(null);
		assertTrue(TestClients.waitFor(() -> Input.focused));

		File preferences = directory.resolve("preferences").toFile();
		Config.current = new Config(preferences);
		// Marks the settings as changed so that destroy writes the preferences file.
		Settings.changed = true;
		client.destroy();
		assertTrue(GameShell.finished);
		assertNull(canvas.getParent());
		assertTrue(preferences.exists());
		thread.join(1000L);
		// Destroy must also end the game thread, within a second.
		assertFalse(thread.isAlive());
	}
}
