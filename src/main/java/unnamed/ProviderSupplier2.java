/*
 * A Kotlin Function0 that binds an m83 provider to a kind code; each invoke calls the static m83
 * method the code selects and returns its result, with nothing cached between calls. Thirty
 * methods are reachable: codes 0 to 28 each map to one method, and any other code reaches T.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import yads.m83;

public final class ProviderSupplier2 implements Function0 {
    public final int kind;
    public final m83 provider;

    public ProviderSupplier2(m83 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // The mapping follows no name order; for example 12 calls H while 13 calls G, and 10 calls
        // c while 22 calls k. A new code must therefore be checked against this switch rather than
        // inferred. Negative codes and codes above 28 both fall to T.
        switch (this.kind) {
            case 0:
                return m83.a(this.provider);
            case 1:
                return m83.v(this.provider);
            case 2:
                return m83.w(this.provider);
            case 3:
                return m83.z(this.provider);
            case 4:
                return m83.A(this.provider);
            case 5:
                return m83.B(this.provider);
            case 6:
                return m83.C(this.provider);
            case 7:
                return m83.D(this.provider);
            case 8:
                return m83.E(this.provider);
            case 9:
                return m83.F(this.provider);
            case 10:
                return m83.c(this.provider);
            case 11:
                return m83.h1(this.provider);
            case 12:
                return m83.H(this.provider);
            case 13:
                return m83.G(this.provider);
            case 14:
                return m83.I(this.provider);
            case 15:
                return m83.J(this.provider);
            case 16:
                return m83.K(this.provider);
            case 17:
                return m83.x(this.provider);
            case 18:
                return m83.y(this.provider);
            case 19:
                return m83.L(this.provider);
            case 20:
                return m83.M(this.provider);
            case 21:
                return m83.N(this.provider);
            case 22:
                return m83.k(this.provider);
            case 23:
                return m83.d(this.provider);
            case 24:
                return m83.O(this.provider);
            case 25:
                return m83.P(this.provider);
            case 26:
                return m83.Q(this.provider);
            case 27:
                return m83.R(this.provider);
            case 28:
                return m83.S(this.provider);
            default:
                return m83.T(this.provider);
        }
    }
}
