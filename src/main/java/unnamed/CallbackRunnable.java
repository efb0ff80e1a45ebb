/*
 * Runs one of three static callbacks on the held owner, chosen by the kind code: 0 and 1 each pick
 * a fixed method, and every other value falls through to the third.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final com.inmobi.media.cp owner;

    public CallbackRunnable(com.inmobi.media.cp cp, int kind) {
        this.kind = kind;
        this.owner = cp;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.inmobi.media.cp cp = this.owner;
        switch (i) {
            case 0:
                com.inmobi.media.cp.b(cp);
                return;
            case 1:
                com.inmobi.media.cp.c(cp);
                return;
            // Any kind other than 0 or 1, negatives included, lands here.
            default:
                com.inmobi.media.cp.a(cp);
                return;
        }
    }
}
