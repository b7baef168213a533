/*
 * Holds one static string, lowerName, null until it is assigned.
 */
package unnamed;

final class Platform {
	static String lowerName;
}
