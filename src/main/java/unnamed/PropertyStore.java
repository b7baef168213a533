/*
 * Holds one static string, lowerValue, null until it is assigned.
 */
package unnamed;

final class PropertyStore {
	static String lowerValue;
}
