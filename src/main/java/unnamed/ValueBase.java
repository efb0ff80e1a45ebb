package unnamed;

/**
 * Base of immutable values; IntegerValue extends it.
 */
public abstract class ValueBase {
}
