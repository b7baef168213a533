/*
 * Fills the canvas with black while a repaint is pending. The flag is cleared only once drawing
 * got graphics, so a canvas that gives none is tried again on the next call.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

final class Render {
	static void present(Canvas canvas, int i) {
		if (!GameShell.repaintNeeded) {
			return;
		}
		Graphics graphics = canvas.getGraphics();
		if (graphics != null) {
			graphics.setColor(Color.black);
			graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
			graphics.dispose();
			GameShell.repaintNeeded = false;
		}
	}
}
