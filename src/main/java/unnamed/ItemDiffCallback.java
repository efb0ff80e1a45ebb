/*
 * A base for comparing old and new list items. Subclasses decide identity and content equality,
 * and the change payload is null unless a subclass overrides it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDiffCallback {
    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    @Nullable
    public Object getChangePayload(@NonNull Object oldItem, @NonNull Object newItem) {
        return null;
    }
}
