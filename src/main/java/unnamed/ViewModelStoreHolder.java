package unnamed;

/**
 * The store of view models that a ViewModelStoreOwner gives.
 */
public class ViewModelStoreHolder {
}
