/*
 * True only for non-empty text made entirely of ASCII digits, so signs and spaces fail.
 */
package unnamed;

final class Validation {
	static boolean isNumber(String text, int i) {
		if (text.isEmpty()) {
			return false;
		}
		for (int index = 0; index < text.length(); index++) {
			if (!CharUtil.isDigit(text.charAt(index), i)) {
				return false;
			}
		}
		return true;
	}
}
