/*
 * State of a script run: an int stack of 1000, two widget targets chosen by useSecondary, and the
 * definitions that lookups read.
 */
package unnamed;

import java.awt.EventQueue;

final class ScriptState {
	static EventQueue eventQueue;
	boolean useSecondary;
	WidgetTarget primaryTarget = new WidgetTarget();
	WidgetTarget secondaryTarget = new WidgetTarget();
	int[] intStack = new int[1000];
	int intStackSize;
	Definitions definitions;
}
