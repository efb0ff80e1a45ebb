/*
 * Builds a BaseAdapter2 around the given context holder and adds nothing.
 */
package unnamed;

public final class ForwardingWrapper extends BaseAdapter2 {
    public ForwardingWrapper(ContextHolder contextHolder) {
        super(contextHolder);
    }
}
