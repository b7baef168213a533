/*
 * The display modes, of which a launch sets APPLET or FRAME.
 */
package unnamed;

enum DisplayMode {
	APPLET, EMBEDDED, FRAME
}
