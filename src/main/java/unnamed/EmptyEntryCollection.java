/*
 * An EntryCollection with no entries: accept ignores its action, size is zero, and entries returns
 * an immutable empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyEntryCollection extends EntryCollection {

    @Override
    public final void accept(EntryAction action, PreferencesProto preferencesProto) {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Set entries() {
        return Collections.emptySet();
    }
}
