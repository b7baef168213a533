/*
 * Holds a static vendor string, null until it is assigned.
 */
package unnamed;

final class RuntimeCheck {
	static String vendor;
}
