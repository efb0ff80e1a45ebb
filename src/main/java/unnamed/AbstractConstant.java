package unnamed;

/**
 * Base of the constants that stand for a fixed string (NamedConstant).
 */
public abstract class AbstractConstant {
}
