/*
 * Holds one DelegateImpl and exposes it only as its Delegate type.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(DelegateImpl delegate) {
        this.delegate = delegate;
    }
}
