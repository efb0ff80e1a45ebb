/*
 * Runnable that defers one of two static calls on a target, passing a stored string: mode 0 calls
 * m and any other mode calls c. The fields are captured at construction and read only when run
 * executes.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final String argument;
    public final int mode;
    public final com.applovin.impl.y1 target;

    public DeferredCall(com.applovin.impl.y1 target, String argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String str = this.argument;
        com.applovin.impl.y1 target = this.target;
        switch (mode) {
            case 0:
                com.applovin.impl.y1.m(target, str);
                return;
            default:
                com.applovin.impl.y1.c(target, str);
                return;
        }
    }
}
