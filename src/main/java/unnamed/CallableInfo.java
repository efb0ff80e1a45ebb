package unnamed;

/**
 * Describes a callable; PropertyFlags adds the property flags to it.
 */
public interface CallableInfo {
}
