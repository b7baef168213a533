package unnamed;

abstract class InputDevice {
	/** Key codes held down. */
	final boolean[] held = new boolean[256];

	abstract void poll();
}
