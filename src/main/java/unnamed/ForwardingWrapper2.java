/*
 * Subclass of BaseAdapter2 that only hands its ContextHolder to the parent constructor.
 */
package unnamed;

public final class ForwardingWrapper2 extends BaseAdapter2 {
    public ForwardingWrapper2(ContextHolder runnable) {
        super(runnable);
    }
}
