/*
 * Each get() takes a Set from the SetFactory and returns it inside a new SetWrapper, so no wrapper
 * is shared between calls.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements ValueSupplier {
    public final SetFactory setFactory;

    public SetProvider(SetFactory setFactory) {
        this.setFactory = setFactory;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        Set set = this.setFactory.get();
        return new SetWrapper(set);
    }
}
