package unnamed;

import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
    public final BaseList list;
    public final int offset;
    public final int size;

    /**
     * View over list from index offset inclusive to toIndex exclusive; checkRange validates the bounds
     * against the list size once, here.
     */
    public SubList(BaseList baseList, int offset, int toIndex) {
        super(0);
        this.list = baseList;
        this.offset = offset;
        ListChecks checks = BaseList.Companion;
        int size = baseList.size();
        checks.getClass();
        ListChecks.checkRange(offset, toIndex, size);
        // Size is fixed when the view is made; later changes to the backing list's size are not
        // reflected.
        this.size = toIndex - offset;
    }

    @Override
    public final Object get(int i) {
        ListChecks checks = BaseList.Companion;
        int i2 = this.size;
        checks.getClass();
        // Index is checked against the view's size, not the backing list's.
        ListChecks.checkIndex(i, i2);
        return this.list.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
