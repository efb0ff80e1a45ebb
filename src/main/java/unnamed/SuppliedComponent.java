package unnamed;

/**
 * A component that a ProviderSupplier gives.
 */
public interface SuppliedComponent {
}
