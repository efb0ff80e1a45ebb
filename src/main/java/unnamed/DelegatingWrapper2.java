/*
 * Concrete `BaseAdapter2` that only forwards its `ContextHolder` to the superclass constructor.
 */
package unnamed;

public final class DelegatingWrapper2 extends BaseAdapter2 {
    public DelegatingWrapper2(ContextHolder context) {
        super(context);
    }
}
