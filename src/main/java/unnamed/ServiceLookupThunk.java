/*
 * Defers a lookup in a ServicesRegistry. The integer given at construction picks one of thirty
 * ServiceProvider static accessors, and invoke calls that accessor with the stored registry and
 * returns its result. Nothing is cached, so every invoke call repeats the lookup.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceLookupThunk implements Thunk {
    /**
     * Fixed per instance, so a given thunk always resolves through the same accessor.
     */
    public final int previousValue;
    /**
     * Passed unchanged to whichever accessor is selected.
     */
    public final ServicesRegistry registry;

    public ServiceLookupThunk(ServicesRegistry servicesRegistry, int previousValue) {
        this.previousValue = previousValue;
        this.registry = servicesRegistry;
    }

    /**
     * Values 0 to 28 each map to their own accessor. Any other value, such as 29 or -1, falls
     * through to ServiceProvider.h.
     */
    @Override
    public final Object invoke() {
        int i = this.previousValue;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.N1(servicesRegistry);
            case 1:
                return ServiceProvider.A3(servicesRegistry);
            case 2:
                return ServiceProvider.A(servicesRegistry);
            case 3:
                return ServiceProvider.u3(servicesRegistry);
            case 4:
                return ServiceProvider.l2(servicesRegistry);
            case 5:
                return ServiceProvider.G(servicesRegistry);
            case 6:
                return ServiceProvider.M2(servicesRegistry);
            case 7:
                return ServiceProvider.r1(servicesRegistry);
            case 8:
                return ServiceProvider.Q1(servicesRegistry);
            case 9:
                return ServiceProvider.B2(servicesRegistry);
            case 10:
                return ServiceProvider.w0(servicesRegistry);
            case 11:
                return ServiceProvider.v0(servicesRegistry);
            case 12:
                return ServiceProvider.x0(servicesRegistry);
            case 13:
                return ServiceProvider.x(servicesRegistry);
            case 14:
                return ServiceProvider.z1(servicesRegistry);
            case 15:
                return ServiceProvider.m1(servicesRegistry);
            case 16:
                return ServiceProvider.w2(servicesRegistry);
            case 17:
                return ServiceProvider.b3(servicesRegistry);
            case 18:
                return ServiceProvider.w1(servicesRegistry);
            case 19:
                return ServiceProvider.n(servicesRegistry);
            case 20:
                return ServiceProvider.x1(servicesRegistry);
            case 21:
                return ServiceProvider.P(servicesRegistry);
            case 22:
                return ServiceProvider.Z(servicesRegistry);
            case 23:
                return ServiceProvider.e2(servicesRegistry);
            case 24:
                return ServiceProvider.u1(servicesRegistry);
            case 25:
                return ServiceProvider.D3(servicesRegistry);
            case 26:
                return ServiceProvider.c3(servicesRegistry);
            case 27:
                return ServiceProvider.U(servicesRegistry);
            case 28:
                return ServiceProvider.E2(servicesRegistry);
            default:
                return ServiceProvider.h(servicesRegistry);
        }
    }
}
