package unnamed;

import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
    public final BaseList list;
    public final int offset;
    public final int size;

    /**
     * View over list from index i inclusive to i2 exclusive; checkRange validates the bounds
     * against the list size once, here.
     */
    public SubList(BaseList baseList, int i, int i2) {
        super(0);
        this.list = baseList;
        this.offset = i;
        ListChecks checks = BaseList.Companion;
        int size = baseList.size();
        checks.getClass();
        ListChecks.checkRange(i, i2, size);
        // Size is fixed when the view is made; later changes to the backing list's size are not
        // reflected.
        this.size = i2 - i;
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
