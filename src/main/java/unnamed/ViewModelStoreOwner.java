/*
 * Anything that can supply a ViewModelStoreHolder through one getter.
 */
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelStoreHolder getViewModelStore();
}
