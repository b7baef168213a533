package unnamed;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Graphics;

/**
 * The canvas the game draws on. The shell redraws it on its next frame.
 */
final class GameCanvas extends Canvas {
	GameCanvas(Container container) {
	}

	@Override
	public void update(Graphics graphics) {
		GameShell.repaintNeeded = true;
	}

	@Override
	public void paint(Graphics graphics) {
		GameShell.repaintNeeded = true;
	}
}
