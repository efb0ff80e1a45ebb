package unnamed;

/**
 * The value that DefaultValueSupplier supplies.
 */
public final class DefaultValue {
}
