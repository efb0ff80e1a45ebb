/*
 * Iterator over an ItemGroup's sparse list, walking positions 0 through size()-1 with a cursor
 * that starts at -1. remove works only right after next: it detaches the current entry from its
 * parent, marks its slot deleted and sets the list's garbage flag.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator implements Iterator {

    public final ItemGroup group;
    public int index;
    public boolean canRemove;

    public ItemIterator(ItemGroup group) {
        this.group = group;
        this.index = -1;
        this.canRemove = false;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < this.group.items.size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            ItemGroup owner = this.group;
            int i = this.index + 1;
            this.index = i;
            return (ItemEntry) owner.items.valueAt(i);
        }
        IterationErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            ((ItemEntry) this.group.items.valueAt(this.index)).parent = null;
            SparseList items = this.group.items;
            int position = this.index;
            Object[] values = items.values;
            Object current = values[position];
            Object deleted = SparseListConstants.DELETED;
            if (current != deleted) {
                values[position] = deleted;
                items.garbage = true;
            }
            // Stepping back makes the following next() read the same position again. Clearing
            // canRemove blocks a second remove until next is called.
            this.index--;
            this.canRemove = false;
            return;
        }
        StateErrors.illegalState("You must call next() before you can remove an element");
    }
}
