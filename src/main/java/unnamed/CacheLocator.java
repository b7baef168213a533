/*
 * Holds one static File reference, null until it is assigned.
 */
package unnamed;

import java.io.File;

final class CacheLocator {
	static File locationFile;
}
