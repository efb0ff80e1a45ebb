/*
 * Keeps an item list together with a HashSet built from it; duplicates collapse in the set, and a
 * null list throws at items.getClass().
 */
package io.bidmachine.rendering.internal.groups;

import java.util.HashSet;
import java.util.List;

public final class ItemGroup {
    public final List items;
    public final HashSet itemSet;

    public ItemGroup(List items) {
        items.getClass();
        this.items = items;
        this.itemSet = new HashSet(items);
    }
}
