/*
 * Supplies the component held by the source, passing it through ValueChecks.ensurePresent; the
 * field is read again on every get, not cached.
 */
package unnamed;

public final class ProviderSupplier
        implements ValueSupplier {
    public final SupplierSource source;

    public ProviderSupplier(SupplierSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SuppliedComponent value = (SuppliedComponent) this.source.instance;
        ValueChecks.ensurePresent(value);
        return value;
    }
}
