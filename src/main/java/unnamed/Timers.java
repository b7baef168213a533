/*
 * Creates a frame timer that counts from the moment it is made.
 */
package unnamed;

final class Timers {
	static FrameTimer create(int i) {
		return new FrameTimer();
	}
}
