package unnamed;

/**
 * A provider that a ProviderHolder keeps together with its entries.
 */
public interface ProviderHandle {
}
