package unnamed;

/**
 * Base of event sources; EventSourceBase extends it.
 */
public abstract class BaseListener {
}
