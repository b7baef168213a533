package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.EOFException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks small rules one at a time: the frame timer catching up, trace chaining, the file size
 * cap, and the buffer giving back what it wrote.
 */
class RulesTest {
	@Test
	void frameTimerCatchesUpAfterALateCall() throws Exception {
		FrameTimer timer = new FrameTimer();
		// The first call waits out at most one 20 ms period and returns 1.
		assertEquals(1, timer.waitForTicks(20_000_000L));
		Thread.sleep(100L);
		// About five periods pass during the 100 ms sleep; asking for at least four leaves room
		// for timing slack, and the timer moves ahead by that many.
		assertTrue(timer.waitForTicks(20_000_000L) >= 4);
		// The timer has caught up, so the next call waits a period and returns 1.
		assertEquals(1, timer.waitForTicks(20_000_000L));
	}

	@Test
	void traceKeepsOneTraceAndAddsItsFrames() {
		IllegalStateException cause = new IllegalStateException();
		Trace trace = Trace.wrap(cause, "inner");
		// Wrapping a Trace gives back that same Trace, with the new frame added after the old
		// ones.
		assertSame(trace, Trace.wrap(trace, "outer"));
		assertSame(cause, trace.getCause());
		assertEquals("inner outer", trace.getMessage());
	}

	@Test
	void bufferedFileRefusesToGrowPastItsMaximum(@TempDir Path directory) throws Exception {
		BufferedFile file = new BufferedFile(directory.resolve("file").toFile(), "rw", 4L);
		file.write(new byte[3], 0, 3, 0);
		assertThrows(EOFException.class, () -> file.write(new byte[2], 0, 2, 0));
		assertEquals(3L, file.length(0));
		file.close(0);
	}

	@Test
	void bufferReadsBackWhatItWrote() {
		Buffer buffer = new Buffer(20);
		buffer.writeByte(-3);
		buffer.writeString("é/a", (short) 0);
		buffer.writeString("", (short) 0);
		// One byte, then "é/a" as 4 UTF-8 bytes and its 0, then a lone 0 for the empty string: 1 +
		// 5 + 1 = 7.
		assertEquals(1 + StringUtil.encodedLength("é/a", (byte) 0) + 1, buffer.position);
		buffer.position = 0;
		// readByte keeps the sign, so -3 comes back as -3.
		assertEquals(-3, buffer.readByte());
		assertEquals("é/a", buffer.readString(0));
		assertEquals("", buffer.readString(0));
	}
}
