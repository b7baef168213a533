package unnamed;

final class FrameTimer {
	private long previous = System.nanoTime();

	/**
	 * Sleeps until the next tick is due and returns how many periods have passed since the previous tick, at least one.
	 */
	int waitForTicks(long period) {
		long wait = previous + period - System.nanoTime();
		if (wait > 0L) {
			ClientUtil.sleep(wait / 1000000L);
		}
		int ticks = (int) Math.max(1L, (System.nanoTime() - previous) / period);
		previous += ticks * period;
		return ticks;
	}
}
