package unnamed;

/**
 * A key-value attribute; CustomAttribute is one.
 */
public abstract class Attribute {
}
