package unnamed;

final class StartupTasks {
	/**
	 * Loads the preferences once the cache directory is known.
	 */
	static void run(int i) {
		Config.current = new Config(CacheFiles.getFile("preferences", (byte) 0));
	}
}
