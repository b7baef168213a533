/*
 * An empty type that is passed through to widget script operations.
 */
package unnamed;

final class ScriptCall {
}
