/*
 * Marks a widget invalid and asks the shell for a repaint.
 */
package unnamed;

final class Widgets {
	static void invalidate(Widget widget, int i) {
		widget.invalid = true;
		GameShell.repaintNeeded = true;
	}
}
