/*
 * Helpers for the tests: a launch with a 320 by 240 "Test" config and borders of 5 and 7, and a
 * poll on a condition.
 */
package unnamed;

import java.util.function.BooleanSupplier;

final class TestClients {
	static void launch(Client client, boolean openFrame) {
		client.startApplication(new LaunchConfig("Test", 320, 240, 5, 7), "game", "cache", 0, 1, 0, 1, openFrame, (byte) 0);
	}

	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Checks the condition every 10 ms for up to 5 seconds, and returns false if time runs
		// out.
		for (long end = System.currentTimeMillis() + 5000L; System.currentTimeMillis() < end; Thread.sleep(10L)) {
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}
}
