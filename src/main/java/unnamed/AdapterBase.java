package unnamed;

/**
 * Base of the adapters, made from the source they adapt.
 */
public abstract class AdapterBase {
    public final AdapterSource source;

    /**
     * Keeps the adapted source as given; a null source is stored as is.
     */
    public AdapterBase(AdapterSource source) {
        this.source = source;
    }
}
