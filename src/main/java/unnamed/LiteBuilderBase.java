package unnamed;

/**
 * Builder base holding the message it builds from.
 */
public abstract class LiteBuilderBase {
    /**
     * Fixed at construction; a builder never switches to another message.
     */
    public final LiteMessage message;

    protected LiteBuilderBase(LiteMessage message) {
        this.message = message;
    }
}
