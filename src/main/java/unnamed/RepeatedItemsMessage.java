/*
 * Protobuf-style message that holds a single repeated list of items, with one default instance
 * built and registered when the class loads. addAllItems appends a batch in three steps: it
 * replaces a list that is not mutable with a mutable copy of twice its size, pre-sizes the backing
 * storage, then appends elements one at a time. If it meets a null, it removes the elements this
 * call already added before it reports the error. dispatchOperation answers the runtime's numbered
 * requests for the default instance, a builder, a new message or schema info.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RepeatedItemsMessage extends ProtoMessage {
    private static final RepeatedItemsMessage DEFAULT_INSTANCE;
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        RepeatedItemsMessage repeatedItemsMessage = new RepeatedItemsMessage();
        DEFAULT_INSTANCE = repeatedItemsMessage;
        ProtoMessage.registerDefault(RepeatedItemsMessage.class, repeatedItemsMessage);
    }

    public static RepeatedItemsMessageBuilder newBuilder() {
        return (RepeatedItemsMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void addAllItems(RepeatedItemsMessage repeatedItemsMessage, ArrayList arrayList) {
        ProtoList current = repeatedItemsMessage.items;
        // A list that is not mutable must be replaced by a mutable copy before anything can be
        // added to it.
        if (!((BaseProtoList) current).mutable) {
            int size = current.size();
            repeatedItemsMessage.items = current.copyWithCapacity(size + size);
        }
        List list = repeatedItemsMessage.items;
        int size2 = arrayList.size();
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + size2);
        } else if (list instanceof ProtoArrayList) {
            ProtoArrayList protoArray = (ProtoArrayList) list;
            int i = protoArray.count + size2;
            Object[] objArr = protoArray.elements;
            int length = objArr.length;
            if (i > length) {
                if (length == 0) {
                    // An empty backing array jumps straight to the needed size, but never to fewer
                    // than 10 slots.
                    protoArray.elements = new Object[Math.max(i, 10)];
                } else {
                    // Grow the current capacity step by step until the new elements fit.
                    int i2 = length;
                    while (i2 < i) {
                        i2 = CapacityMath.grow(i2, 3, 2, 1, 10);
                    }
                    protoArray.elements = Arrays.copyOf(objArr, i2);
                }
            }
        }
        // The starting size lets a rollback remove only the elements added by this call.
        int size3 = list.size();
        int size4 = arrayList.size();
        for (int i3 = 0; i3 < size4; i3++) {
            Object obj = arrayList.get(i3);
            if (obj == null) {
                // The reported index counts from the start of this batch: with 5 existing items
                // and a null as the third new element, size is 7, so the message says index 2.
                String message = StringConcat.surround(list.size() - size3, "Element at index ", " is null.");
                // Roll back the elements added so far before reporting the null element.
                int size5 = list.size() - 1;
                if (size5 >= size3) {
                    while (true) {
                        list.remove(size5);
                        if (size5 == size3) {
                            break;
                        } else {
                            size5--;
                        }
                    }
                }
                RuntimeChecks.throwNullPointer(message);
                return;
            }
            list.add(obj);
        }
    }

    @Override
    public final Object dispatchOperation(int i) {
        // Codes are shifted by one: 1 returns byte 1, 3 schema info, 4 a new empty message, 5 a
        // builder, 6 the default instance; any other code throws NullPointerException via throw
        // null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RepeatedItemsMessageBuilder(DEFAULT_INSTANCE);
                }
                return new RepeatedItemsMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", RepeatedItem.class});
        }
        return (byte) 1;
    }
}
