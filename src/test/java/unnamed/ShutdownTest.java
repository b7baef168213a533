package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Shuts down a framed client that holds three open cache files and a preferences path with no file
 * behind it. It then checks that every file is closed, no preferences file was written, and the
 * frame is disposed. A second shutdown must write nothing either.
 */
class ShutdownTest {
	@Test
	void shutdownClosesTheCachesAndTheWindowOnce(@TempDir Path directory) throws Exception {
		Client client = Client.onPage();
		TestClients.launch(client, true);
		Frame frame = OutgoingMessage.frame;
		BufferedFile[] files = new BufferedFile[3];
		for (int index = 0; index < files.length; index++) {
			// Each file is capped at 100 bytes; here only closing matters.
			files[index] = new BufferedFile(directory.resolve("cache" + index).toFile(), "rw", 100L);
		}
		GameShell.primaryCache = new FileCache(files[0], 0, 0);
		GameShell.secondaryCache = new FileCache(files[1], 0, 0);
		CacheConfig.indexCount = 1;
		IndexCaches.files = new FileCache[] {new FileCache(files[2], 0, 0)};
		File preferences = directory.resolve("preferences").toFile();
		Config.current = new Config(preferences);

		client.shutdown(true, (byte) 0);
		for (BufferedFile file : files) {
			// Reading a closed RandomAccessFile throws IOException, which shows that each cache
			// was closed.
			assertThrows(IOException.class, () -> file.read(new byte[1], 0, 1, (short) 0));
		}
		assertFalse(preferences.exists());
		// The frame reference is cleared, as well as the window being disposed.
		assertNull(OutgoingMessage.frame);
		assertFalse(frame.isDisplayable());

		Settings.changed = true;
		// Even with changes pending, a repeated shutdown writes no preferences.
		client.shutdown(true, (byte) 0);
		assertFalse(preferences.exists());
	}
}
