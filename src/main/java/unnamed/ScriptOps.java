/*
 * Runs a widget script operation by handing it to GameShell.setWidgetValue.
 */
package unnamed;

final class ScriptOps {
	static void runOnWidget(Widget widget, ScriptCall call, ScriptState state, byte b) {
		GameShell.setWidgetValue(widget, call, state, 0);
	}
}
