/*
 * Holds static root strings and parses decimal text with Integer.parseInt.
 */
package unnamed;

final class CacheLocations {
	static String[] roots;

	static int parseInt(String text, short s) {
		return Integer.parseInt(text);
	}
}
