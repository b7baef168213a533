package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A failure with the frames that it passed through, oldest first.
 */
final class Trace extends RuntimeException {
	private final List<String> frames = new ArrayList<>();

	private Trace(Throwable cause) {
		super(cause);
	}

	static Trace wrap(Throwable cause, String frame) {
		Trace trace = cause instanceof Trace ? (Trace) cause : new Trace(cause);
		trace.frames.add(frame);
		return trace;
	}

	@Override
	public String getMessage() {
		return String.join(" ", frames);
	}
}
