package unnamed;

/**
 * An action applied to the entries of an EntryCollection.
 */
public interface EntryAction {
}
