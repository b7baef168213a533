/*
 * Prints an optional status and a stack trace to standard error, and sleeps, ignoring any
 * interruption.
 */
package unnamed;

final class ClientUtil {
	static void report(String status, Throwable throwable, short s) {
		if (status != null) {
			System.err.println(status);
		}
		throwable.printStackTrace();
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException exception) {
			/* empty */
		}
	}
}
