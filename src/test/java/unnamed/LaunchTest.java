/*
 * Launches the client both in the page and in a window, and checks the display mode, the canvas
 * size taken from the config, and the frame's title and size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Insets;

import org.junit.jupiter.api.Test;

class LaunchTest {
	@Test
	void launchInThePageSetsTheCanvasFromTheConfig() throws Exception {
		Client client = Client.onPage();
		TestClients.launch(client, false);
		assertEquals(DisplayMode.APPLET, GameShell.mode);
		assertEquals(320, Display.canvasWidth);
		assertEquals(240, Screen.canvasHeight);
		assertSame(Client.applet, Host.applet);
	}

	@Test
	void launchInAWindowShowsItAroundTheContent() throws Exception {
		TestClients.launch(Client.onPage(), true);
		Frame frame = OutgoingMessage.frame;
		Insets insets = frame.getInsets();
		assertEquals(DisplayMode.FRAME, GameShell.mode);
		assertTrue(frame.isShowing());
		assertEquals("Test", frame.getTitle());
		// The content's 320, plus a border of 5 on each side, plus the window insets: 330 plus the
		// insets.
		assertEquals(320 + 2 * 5 + insets.left + insets.right, frame.getWidth());
		assertEquals(240 + 2 * 7 + insets.top + insets.bottom, frame.getHeight());
		// Disposed so that the window does not outlive the test.
		frame.dispose();
	}
}
