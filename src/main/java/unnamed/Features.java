/*
 * Holds one static flag, systemHookAvailable, which starts true.
 */
package unnamed;

final class Features {
	static boolean systemHookAvailable = true;
}
