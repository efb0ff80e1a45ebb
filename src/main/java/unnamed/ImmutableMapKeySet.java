/*
 * Exposes an ImmutableMap's keys as a set view. Membership asks the map for a non-null value,
 * while iteration, the list view and array copying all go through the separately supplied key
 * list.
 */
package unnamed;

public final class ImmutableMapKeySet extends Constants {
    public final transient ImmutableMap map;
    public final transient ImmutableListImpl keyList;

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableListIterator indexedIterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.get(object) != null;
    }

    @Override
    public final int size() {
        // Assumes the map is a RegularImmutableMap; any other ImmutableMap makes this cast throw
        // ClassCastException.
        RegularImmutableMap map = (RegularImmutableMap) this.map;
        return map.size;
    }

    @Override
    public final ImmutableList asList() {
        return this.keyList;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return this.keyList.copyIntoArray(i, objArr);
    }

    public ImmutableMapKeySet(ImmutableMap map, ImmutableListImpl keyList) {
        this.map = map;
        this.keyList = keyList;
    }

}
