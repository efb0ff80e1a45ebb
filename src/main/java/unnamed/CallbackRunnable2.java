/*
 * Runnable that, when run, hands its stored target to one of four static methods on z1, picked by
 * the integer type fixed at construction.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    public final int type;
    public final com.applovin.impl.z1 target;

    public CallbackRunnable2(com.applovin.impl.z1 impl, int type) {
        this.type = type;
        this.target = impl;
    }

    @Override
    public final void run() {
        int i = this.type;
        com.applovin.impl.z1 impl = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.z1.F(impl);
                return;
            case 1:
                com.applovin.impl.z1.D(impl);
                return;
            case 2:
                com.applovin.impl.z1.C(impl);
                return;
            // Any type other than 0, 1 or 2, including negative values, ends up here and calls E.
            default:
                com.applovin.impl.z1.E(impl);
                return;
        }
    }
}
