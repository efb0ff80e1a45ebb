/*
 * Builder that only passes its default instance to the base constructor.
 */
package unnamed;

public final class MessageBuilder2 extends BaseAdapter2 {
    public MessageBuilder2(ContextHolder defaultInstance) {
        super(defaultInstance);
    }
}
