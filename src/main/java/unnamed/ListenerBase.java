package unnamed;

/**
 * Base of the measurement listeners; it adds no members of its own.
 */
public interface ListenerBase {
}
