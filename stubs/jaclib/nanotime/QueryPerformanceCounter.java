/*
 * Stand-in for the native high-resolution timer library that the game ships with, which no registry serves: it starts
 * and stops a counter on the JVM's own nanosecond clock.
 */
package jaclib.nanotime;

public final class QueryPerformanceCounter {
	private static long startedAt = -1L;

	public static void init() {
		QueryPerformanceCounter.startedAt = System.nanoTime();
	}

	public static void quit() {
		QueryPerformanceCounter.startedAt = -1L;
	}
}
