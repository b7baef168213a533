package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's own strings by id. They are hidden from this source and are not restored: the table holds no entry, so
 * every lookup answers null and whatever needs such a string fails where it reads it.
 */
final class Strings {
	static final Map<Integer, String> table = new HashMap<>();
}
