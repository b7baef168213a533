/*
 * A widget's script value, its encoded value, and a flag that is set when the widget changes.
 */
package unnamed;

final class Widget {
	int scriptValue;
	int encodedValue;
	boolean invalid;
}
