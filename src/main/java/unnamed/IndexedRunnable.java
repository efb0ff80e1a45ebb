/*
 * Runnable that passes its owner to one of seven static methods on the owner's class, chosen by an
 * index fixed at construction.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {

    public final int index;
    public final com.applovin.impl.d2 owner;

    public IndexedRunnable(com.applovin.impl.d2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {

        // Indexes 0 to 5 each map to their own method. Any other value, including negative ones,
        // runs E.
        switch (this.index) {
            case 0:
                com.applovin.impl.d2.I(owner);
                break;
            case 1:
                com.applovin.impl.d2.G(owner);
                break;
            case 2:
                com.applovin.impl.d2.H(owner);
                break;
            case 3:
                com.applovin.impl.d2.C(owner);
                break;
            case 4:
                com.applovin.impl.d2.D(owner);
                break;
            case 5:
                com.applovin.impl.d2.J(owner);
                break;
            default:
                com.applovin.impl.d2.E(owner);
                break;
        }
    }
}
