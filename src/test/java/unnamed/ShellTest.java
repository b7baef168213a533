package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Calls single GameShell operations directly: moving the cache, reporting an error, widget script
 * steps, looking up an entry, and sending a message over a connection.
 */
class ShellTest {
	@Test
	void moveCacheToRefusesWhatIsNoEmptyDirectory(@TempDir Path directory) throws Exception {
		Client client = Client.onPage();
		File file = Files.createFile(directory.resolve("file")).toFile();
		// Null, a missing path, a plain file, and a directory that holds a file are each refused.
		assertFalse(client.moveCacheTo(null, 0));
		assertFalse(client.moveCacheTo(new File(directory.toFile(), "missing"), 0));
		assertFalse(client.moveCacheTo(file, 0));
		assertFalse(client.moveCacheTo(directory.toFile(), 0));
	}

	@Test
	void errorShowsTheMessageAndItsPageOnce() throws Exception {
		Client client = Client.onPage();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures standard output, where BrowserPage prints the status and each shown document.
		System.setOut(new PrintStream(printed, true));
		try {
			client.error("boom", 0);
			String[] lines = printed.toString().split("\n");
			// One status line that ends with the message, then one showDocument of a page under
			// the base URL that carries the message.
			assertEquals(2, lines.length);
			assertTrue(lines[0].endsWith("boom"));
			assertTrue(lines[1].startsWith("showDocument http://localhost/") && lines[1].contains("boom"));
			printed.reset();
			client.error("again", 0);
			// A second error prints nothing, so only the first one is shown.
			assertEquals("", printed.toString());
		} finally {
			// Restored in finally, so a failed assertion does not leave output captured.
			System.setOut(out);
		}
	}

	@Test
	void runOnTargetSetsTheChosenWidgetFromTheStack() {
		ScriptState state = new ScriptState();
		state.primaryTarget.widget = new Widget();
		state.secondaryTarget.widget = new Widget();
		state.intStack[0] = 11;
		state.intStack[1] = 22;
		state.intStackSize = 2;
		// The primary target goes first and takes the top of the stack, 22; with useSecondary set,
		// the secondary then takes 11, which empties the stack.
		GameShell.runOnTarget(state, 0);
		state.useSecondary = true;
		GameShell.runOnTarget(state, 0);
		assertEquals(22, state.primaryTarget.widget.scriptValue);
		assertEquals(11, state.secondaryTarget.widget.scriptValue);
		assertTrue(state.primaryTarget.widget.invalid && state.secondaryTarget.widget.invalid);
		assertEquals(0, state.intStackSize);
	}

	@Test
	void pushWidgetValueDecodesAndLookupTopReplacesTheTop() {
		ScriptState state = new ScriptState();
		state.primaryTarget.widget = new Widget();
		// The encoded form that pushWidgetValue must push as 2.
		state.primaryTarget.widget.encodedValue = 2 * -1915192419;
		state.definitions = new Definitions();
		state.definitions.values = new int[] {5, 6, 7};
		GameShell.pushWidgetValue(state, (byte) 0);
		assertEquals(1, state.intStackSize);
		assertEquals(2, state.intStack[0]);
		// Replaces the top value, 2, with definitions.values[2], which is 7.
		GameShell.lookupTop(state, 0);
		assertEquals(7, state.intStack[0]);
	}

	@Test
	void findEntryFindsTheEntryOfAnId() {
		Entry first = new Entry();
		first.id = 3;
		Entry second = new Entry();
		second.id = 7;
		Settings.list = new Entry[] {first, second};
		// Matched by id, not by position, and an id that is absent gives null.
		assertSame(second, GameShell.findEntry(7, (byte) 0));
		assertNull(GameShell.findEntry(5, (byte) 0));
	}

	@Test
	void sendStringsWritesTheMessageWhileConnected() throws Exception {
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		// A seeded Random lets the expected opcode byte be worked out again from the same seed.
		Network.connection = new Connection(sent, new Random(9L));
		GameShell.sendStrings(0x01020304, "ab", "xyz", 0);
		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		DataOutputStream message = new DataOutputStream(expected);
		// Expected layout: the opcode plus the cipher's first value, a length byte, then the
		// second string, the int and the first string, each string closed by a 0.
		message.writeByte(1 + new Random(9L).nextInt());
		// The length counts the body after it: "xyz" and its 0 are 4, the int is 4, and "ab" and
		// its 0 are 3, so 11.
		message.writeByte(4 + 3 + 4);
		message.writeBytes("xyz\0");
		message.writeInt(0x01020304);
		message.writeBytes("ab\0");
		assertArrayEquals(expected.toByteArray(), sent.toByteArray());

		Network.connection = null;
		// With no connection, the stream grows no further.
		GameShell.sendStrings(1, "ab", "xyz", 0);
		assertEquals(expected.size(), sent.size());
	}

	@Test
	void aFailedSendEndsTheConnection() {
		// OutputStream's default array write calls write(int), so every send fails.
		Network.connection = new Connection(new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException();
			}
		}, new Random());
		GameShell.sendStrings(1, "a", "b", 0);
		// The failed send clears the global connection.
		assertNull(Network.connection);
	}
}
