/*
 * Holds a static platform name string, null until it is assigned.
 */
package unnamed;

final class SystemProperties {
	static String platformName;
}
