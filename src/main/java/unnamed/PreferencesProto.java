package unnamed;

/**
 * The stored preferences message that an EntryCollection applies actions with.
 */
public class PreferencesProto {
}
