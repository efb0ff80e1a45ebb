package unnamed;

import java.util.Set;

/**
 * A collection of preference entries that actions can be applied to.
 */
public abstract class EntryCollection {
    public abstract void accept(EntryAction action, PreferencesProto preferencesProto);

    public abstract int size();

    public abstract Set entries();
}
