/*
 * Wraps one executor object and a kind number in a Runnable. run picks one of four static calls by
 * kind, and each call takes the stored executor as its only argument. Kinds 0 to 2 select their
 * own branch, and any other number, negative ones included, runs the last branch.
 */
package unnamed;

import com.vungle.ads.internal.AnalyticsClient;

public final class ExecutorTask implements Runnable {
    // discriminator
    public final int kind;

    /**
     * Every branch receives this same object, and it is never replaced after construction.
     */
    public final com.vungle.ads.internal.executor.j target;

    public ExecutorTask(com.vungle.ads.internal.executor.j target, int token) {
        this.kind = token;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                com.vungle.ads.internal.executor.j executorService = target;
                AnalyticsClient.a(executorService);
                return;
            }
            case 1: {
                com.vungle.ads.internal.executor.j executorService = target;
                com.vungle.ads.internal.executor.j.c(executorService);
                return;
            }
            case 2: {
                com.vungle.ads.internal.executor.j executorService = target;
                com.vungle.ads.internal.executor.j.a(executorService);
                return;
            }
            default: {
                com.vungle.ads.internal.executor.j executorService = target;
                com.vungle.ads.internal.executor.j.b(executorService);
                return;
            }
        }
    }
}
