/*
 * Pairs a widget with the script call it belongs to.
 */
package unnamed;

final class WidgetTarget {
	Widget widget;
	ScriptCall parent;
}
