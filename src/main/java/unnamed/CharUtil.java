/*
 * Tells whether a character is an ASCII decimal digit, 0 through 9.
 */
package unnamed;

final class CharUtil {
	static boolean isDigit(char c, int i) {
		return c >= '0' && c <= '9';
	}
}
