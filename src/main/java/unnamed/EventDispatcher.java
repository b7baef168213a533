package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Hands work from other threads to the game thread.
 */
final class EventDispatcher {
	private final Queue<Runnable> queue = new ArrayDeque<>();

	synchronized void post(Runnable event) {
		queue.add(event);
	}

	void dispatch() {
		while (true) {
			Runnable event;
			synchronized (this) {
				event = queue.poll();
			}
			if (event == null) {
				return;
			}
			event.run();
		}
	}
}
