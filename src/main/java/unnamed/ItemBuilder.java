/*
 * Builder for an ItemMessage. Each setter first calls copyOnWrite and then hands the instance to
 * the matching static setter on ItemMessage. A new setter should keep that order, because writing
 * without copyOnWrite skips the step that every other mutator here takes first.
 */
package unnamed;

public final class ItemBuilder extends ProtoMessageBuilder implements ProtoMessageOrBuilder {
    public ItemBuilder(ProtoMessage message) {
        super(message);
    }

    /**
     * Getters skip copyOnWrite because they only read the current instance.
     */
    public final Item getItem() {
        return ((ItemMessage) this.instance).getItem();
    }

    public final int getItemCount() {
        return ((ItemMessage) this.instance).getItemCount();
    }

    public final void setConfig(ItemConfig config) {
        copyOnWrite();
        ItemMessage.setConfig((ItemMessage) this.instance, config);
    }

    public final void setItem(Item item) {
        copyOnWrite();
        ItemMessage.setItem((ItemMessage) this.instance, item);
    }

    public final void setLabel(ItemLabel label) {
        copyOnWrite();
        ItemMessage.setLabel((ItemMessage) this.instance, label);
    }

    public final void setBody(ItemBody body) {
        copyOnWrite();
        ItemMessage.setBody((ItemMessage) this.instance, body);
    }

    public final void addItem(Item item) {
        copyOnWrite();
        ItemMessage.addItem((ItemMessage) this.instance, item);
    }

    public final void setCount(int n) {
        copyOnWrite();
        ItemMessage.setCount((ItemMessage) this.instance, n);
    }

    public final void setFirst(Item item) {
        copyOnWrite();
        ItemMessage.setFirst((ItemMessage) this.instance, item);
    }

    public final void setSecond(Item item) {
        copyOnWrite();
        ItemMessage.setSecond((ItemMessage) this.instance, item);
    }
}
