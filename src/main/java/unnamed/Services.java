/*
 * Holds the dispatcher that input posts to and the game loop drains.
 */
package unnamed;

final class Services {
	static EventDispatcher dispatcher;
}
