/*
 * Holds a message with a version number, a repeated list of SignalEntry items and two optional
 * strings, name and description, whose presence is tracked as bits in bitField0. Builders start
 * from the shared default instance. Every item write first goes through ensureItemsMutable, which
 * swaps a shared list for a private mutable copy. dynamicMethod maps operation codes to the
 * schema, new instances, builders, the default instance and the parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdSignalsMessage extends GeneratedMessageBase {
    /**
     * The single default instance, created and registered in the static block; newBuilder,
     * newBuilderFrom and dynamicMethod all start from it.
     */
    private static final AdSignalsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 is set by setName and 2 by setDescription. Nothing in this class clears
     * them, so hasName stays true once any name has been set.
     */
    private int bitField0;
    private int version;
    /**
     * Starts as the shared ProtoArrayList.EMPTY and must not be written until ensureItemsMutable
     * has replaced it; setItem, addItem and addAllItems each call it first.
     */
    private ProtoList items = ProtoArrayList.EMPTY;
    private String name = "";
    private String description = "";

    static {
        AdSignalsMessage defaultInstance = new AdSignalsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(AdSignalsMessage.class, defaultInstance);
    }

    public static AdSignalsMessageBuilder newBuilder() {
        // The cast throws ClassCastException if createBuilder returns any other builder type.
        return (AdSignalsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSignalsMessageBuilder newBuilderFrom(AdSignalsMessage message) {
        MessageBuilderBase builder = DEFAULT_INSTANCE.createBuilder();
        // Merges the given message into a builder that starts from the default instance.
        builder.mergeFrom(message);
        return (AdSignalsMessageBuilder) builder;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setItem(int index, SignalEntry entry) {
        ensureItemsMutable();
        this.items.set(index, entry);
    }

    public final void addItem(SignalEntry entry) {
        ensureItemsMutable();
        this.items.add(entry);
    }

    public final void addAllItems(ArrayList entries) {
        ensureItemsMutable();
        // Runs after the swap, so the added entries land in this message's own list and not the
        // shared one.
        MessageSupport.addAll(entries, this.items);
    }

    public final void clearItems() {
        // Falls back to the shared empty list instead of clearing in place, so the next item write
        // makes a fresh copy again.
        this.items = ProtoArrayList.EMPTY;
    }

    public final void setName(String name) {
        // Throws NullPointerException on null before the presence bit or the field changes;
        // setDescription below does the same.
        name.getClass();
        this.bitField0 |= 1;
        this.name = name;
    }

    public final void setDescription(String description) {
        description.getClass();
        this.bitField0 |= 2;
        this.description = description;
    }

    // Replaces the shared immutable list with a mutable copy before the first write.
    public final void ensureItemsMutable() {
        ProtoList currentItems = this.items;
        // The cast assumes the stored list is an AbstractProtoList. A list that is already mutable
        // is reused rather than copied again.
        if (!((AbstractProtoList) currentItems).isMutable) {
            this.items = ProtoLists.mutableCopy(currentItems);
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Operation codes: 0 memoized initialized state, 2 schema info, 3 new instance, 4 new
        // builder, 5 default instance, 6 parser.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    return op != 5 ? op != 6 ? null : GeneratedMessageBase.parserFor(AdSignalsMessage.class) : DEFAULT_INSTANCE;
                }
                return new AdSignalsMessageBuilder(DEFAULT_INSTANCE);
            }
            return new AdSignalsMessage();
        }
        // A new MessageInfo is built from the default instance on every call, with
        // SignalEntry.class and FieldSupport.VALIDATOR among its entries.
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SignalEntry.class, "", "", "", FieldSupport.VALIDATOR});
    }

    public final List getItemsList() {
        // Returns the field itself, not a copy, so a caller holding it sees later in-place item
        // writes but not a replacement made by clearItems.
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final SignalEntry getItem(int index) {
        return (SignalEntry) this.items.get(index);
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 2) != 0;
    }
}
