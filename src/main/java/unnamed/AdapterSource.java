package unnamed;

/**
 * What an AdapterBase adapts.
 */
public interface AdapterSource {
}
