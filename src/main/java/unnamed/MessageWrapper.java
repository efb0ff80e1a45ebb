/*
 * Adapter subclass that only passes its ContextHolder to the parent constructor.
 */
package unnamed;

public final class MessageWrapper extends BaseAdapter2
{
    public MessageWrapper(final ContextHolder contextHolder)
    {
        super(contextHolder);
    }
}
