/*
 * Gives the wall-clock time in milliseconds since the epoch.
 */
package unnamed;

final class Clock {
	static long now(byte b) {
		return System.currentTimeMillis();
	}
}
