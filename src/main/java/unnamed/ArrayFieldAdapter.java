/*
 * Serializes Java object arrays by collecting decoded elements in an ArrayList builder, then
 * copying them into an array whose component type comes from classType. On the encoding side the
 * array is read directly through an ArrayIterator and its length.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ArrayFieldAdapter extends CollectionSerializerBase {
    public final ClassRef classType;
    public final ArrayDescriptor descriptor;

    public ArrayFieldAdapter(ClassRef classType, Serializer serializer) {
        super(serializer);
        this.classType = classType;
        // Built once from the element serializer's descriptor. requireNonNull makes construction
        // fail if that descriptor is null.
        descriptor = new ArrayDescriptor(Objects.requireNonNull(serializer.getDescriptor()), 0);
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList();
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        return arrayList.size();
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return new ArrayIterator(objArr);
    }

    @Override
    public final int collectionSize(Object obj) {
        Object[] objArr = (Object[]) obj;
        objArr.getClass();
        return objArr.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        // Creating the array reflectively from classType gives, for example, a String[] rather
        // than an Object[]. Because the size matches exactly, toArray fills this array instead of
        // allocating a new one.
        Object newInstance = Array.newInstance(StringCodec.javaClass(classType), arrayList.size());
        newInstance.getClass();
        Object[] array = arrayList.toArray((Object[]) newInstance);
        array.getClass();
        return array;
    }

    @Override
    public final void insert(int i, Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        // Inserting at index i shifts later elements right. The index must be between 0 and the
        // current size, or ArrayList throws IndexOutOfBoundsException.
        arrayList.add(i, obj2);
    }
}
