package unnamed;

/**
 * Base of adapters and builders: holds what it was made from, a ContextHolder or a message.
 */
public abstract class BaseAdapter2 {
    /**
     * The ContextHolder or the message, whichever constructor was used; callers must cast it.
     */
    public final Object source;

    protected BaseAdapter2(ContextHolder holder) {
        this.source = holder;
    }

    protected BaseAdapter2(GeneratedMessageBase2 message) {
        this.source = message;
    }
}
