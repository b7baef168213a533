/*
 * Holds the applet that a launch records, and a variant number.
 */
package unnamed;

import java.applet.Applet;

final class Host {
	static Applet applet;
	static int variant;
}
