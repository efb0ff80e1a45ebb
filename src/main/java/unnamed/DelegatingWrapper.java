/*
 * Adds nothing to WrapperBase and only passes the wrapped object to it.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {

    public DelegatingWrapper(final BaseParcelWrapper wrapped) {
        super(wrapped);
    }
}
