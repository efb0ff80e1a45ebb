/*
 * Concrete BaseAdapter2 that only passes its context holder up to the superclass.
 */
package unnamed;

public final class PlainAdapter extends BaseAdapter2 {

    public PlainAdapter(ContextHolder context) {
        super(context);
    }
}
