/*
 * Holds the int table that script lookups index into.
 */
package unnamed;

final class Definitions {
	int[] values;

	int[] getValues(byte b) {
		return values;
	}
}
