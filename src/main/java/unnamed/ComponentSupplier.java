/*
 * Binds a ki1 to a kind code so that invoke later calls one of three static ki1 methods on it:
 * kind 0 calls a, kind 1 calls b, and any other value calls c.
 */
package unnamed;

import yads.ki1;

public final class ComponentSupplier implements Supplier {
    public final int kind;
    public final ki1 source;

    public ComponentSupplier(ki1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 yield boxed boolean results.
        switch (this.kind) {
            case 0:
                return ki1.a(source);
            case 1:
                return ki1.b(source);
            default:
                return ki1.c(source);
        }
    }
}
