package unnamed;

/**
 * The Delegate that a DelegateHolder is made with.
 */
public class DelegateImpl implements Delegate {
}
