package unnamed;

/**
 * A result handed to a ResultHandler or ResultListener.
 */
public interface ResultPayload {
}
