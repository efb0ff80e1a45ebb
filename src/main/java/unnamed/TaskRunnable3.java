/*
 * Runs one of two static methods on the held owner: kind 0 picks b and any other value picks c.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.e owner;

    public TaskRunnable3(com.applovin.impl.sdk.e owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.sdk.e eVar = this.owner;
        switch (i) {
            case 0:
                com.applovin.impl.sdk.e.b(eVar);
                return;
            default:
                com.applovin.impl.sdk.e.c(eVar);
                return;
        }
    }
}
