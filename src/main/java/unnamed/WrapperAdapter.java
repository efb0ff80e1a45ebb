/*
 * A final AdapterBase subclass that only forwards its AdapterSource to the superclass constructor.
 */
package unnamed;

public final class WrapperAdapter extends AdapterBase {
    public WrapperAdapter(AdapterSource source) {
        super(source);
    }
}
