package unnamed;

/**
 * The policy that ConnectionSettings requires.
 */
public class ConnectionPolicy {
}
