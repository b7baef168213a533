/*
 * Holds the setting entries, and a changed flag the tests set so that destroy saves preferences.
 */
package unnamed;

final class Settings {
	static Entry[] list = new Entry[0];
	static boolean changed;

	static Entry[] entries(int i) {
		return Settings.list;
	}

	static boolean hasChanges(int i) {
		return Settings.changed;
	}
}
