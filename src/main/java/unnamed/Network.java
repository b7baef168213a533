/*
 * Holds the current connection; while it is null, sends write nothing.
 */
package unnamed;

final class Network {
	static Connection connection;
}
