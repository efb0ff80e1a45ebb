/*
 * Deferred lookup into a ServicesRegistry. Each instance binds the registry and an index, and
 * invoke() calls the matching static ServiceProvider method with that registry and returns its
 * result. Indexes 0 to 28 each select their own method; any other value, including negative ones,
 * falls through to l1.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceSupplier2 implements NoArgFunction {

    /**
     * Never range-checked, so an index outside 0 to 28 still returns a value, from the default
     * branch.
     */
    public final int index;
    public final ServicesRegistry registry;

    public ServiceSupplier2(ServicesRegistry registry, int index) {
        this.index = index;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {

        // The index is fixed at construction, so each invoke() on one instance calls the same
        // ServiceProvider method. Reordering these cases would change what every existing index
        // returns.
        switch (this.index) {
            case 0:
                return ServiceProvider.Q(this.registry);
            case 1:
                return ServiceProvider.d3(this.registry);
            case 2:
                return ServiceProvider.I1(this.registry);
            case 3:
                return ServiceProvider.d(this.registry);
            case 4:
                return ServiceProvider.L0(this.registry);
            case 5:
                return ServiceProvider.h2(this.registry);
            case 6:
                return ServiceProvider.p2(this.registry);
            case 7:
                return ServiceProvider.O0(this.registry);
            case 8:
                return ServiceProvider.I(this.registry);
            case 9:
                return ServiceProvider.c0(this.registry);
            case 10:
                return ServiceProvider.l(this.registry);
            case 11:
                return ServiceProvider.f2(this.registry);
            case 12:
                return ServiceProvider.o2(this.registry);
            case 13:
                return ServiceProvider.k2(this.registry);
            case 14:
                return ServiceProvider.w(this.registry);
            case 15:
                return ServiceProvider.y(this.registry);
            case 16:
                return ServiceProvider.z(this.registry);
            case 17:
                return ServiceProvider.W1(this.registry);
            case 18:
                return ServiceProvider.J3(this.registry);
            case 19:
                return ServiceProvider.T1(this.registry);
            case 20:
                return ServiceProvider.w3(this.registry);
            case 21:
                return ServiceProvider.B1(this.registry);
            case 22:
                return ServiceProvider.g3(this.registry);
            case 23:
                return ServiceProvider.T(this.registry);
            case 24:
                return ServiceProvider.q(this.registry);
            case 25:
                return ServiceProvider.A0(this.registry);
            case 26:
                return ServiceProvider.N0(this.registry);
            case 27:
                return ServiceProvider.s0(this.registry);
            case 28:
                return ServiceProvider.K2(this.registry);

            // Reached by any index outside 0 to 28.
            default:
                return ServiceProvider.l1(this.registry);
        }
    }
}
