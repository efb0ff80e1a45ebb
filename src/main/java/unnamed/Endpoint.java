package unnamed;

/**
 * One end (reader or writer) of a Connection.
 */
public interface Endpoint {
}
