/*
 * A record with an id, which findEntry matches entries in Settings.list against.
 */
package unnamed;

final class Entry {
	int id;
}
