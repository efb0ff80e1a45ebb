package unnamed;

/**
 * Type of the delegate a DelegateHolder holds.
 */
public interface Delegate {
}
