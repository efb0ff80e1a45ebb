package unnamed;

/**
 * Object that a WrapperBase wraps.
 */
public class BaseParcelWrapper {
}
