package unnamed;

/**
 * Holds the component that a ProviderSupplier gives.
 */
public final class SupplierSource {
    /**
     * Mutable; it holds null until a component is put in.
     */
    public Object instance;
}
