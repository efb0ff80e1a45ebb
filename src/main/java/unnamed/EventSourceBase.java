/*
 * Abstract subtype of BaseListener that adds no members of its own.
 */
package unnamed;

public abstract class EventSourceBase extends BaseListener {
}
