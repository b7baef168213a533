/*
 * Holds the AWT event hook and reads the shell's current display mode.
 */
package unnamed;

final class Environment {
	static SystemHook systemHook;

	static DisplayMode getDisplayMode(byte b) {
		return GameShell.mode;
	}
}
