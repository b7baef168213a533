/*
 * Keeps preferences in a Properties file: the constructor loads the file if it exists, getFlag
 * reads boolean entries, and save writes every entry back, creating the file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The preferences, kept in a properties file.
 */
final class Config {
	static Config current;
	private final File file;
	private final Properties properties = new Properties();

	Config(File file) {
		this.file = file;
		// A missing file leaves the preferences empty, and a read error is only printed, so
		// construction never fails on I/O.
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}

	static Config get(int i) {
		return Config.current;
	}

	boolean getFlag(String name, int i) {
		// Only the exact text "true" counts, and a missing entry gives false.
		return "true".equals(properties.getProperty(name));
	}

	void save(int i) {
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
