/*
 * Tracks whether one observer is active and keeps a running count of active observers in field c
 * of the shared registry. lastVersion starts at -1, and observer is fixed at construction.
 */
package unnamed;

public abstract class ActiveStateObserver {
    public boolean active;
    public final androidx.lifecycle.b registry;
    public int lastVersion;
    public final ValueObserver observer;

    public ActiveStateObserver(androidx.lifecycle.b registry, ValueObserver observer) {
        this.registry = registry;
        this.lastVersion = -1;
        this.observer = observer;
    }

    /**
     * Only a real change does anything: the count moves by one, so 3 becomes 4 on activation. Flag
     * d marks the settle loop as running, so a call made while it is set skips the loop. The loop
     * re-reads the count until two reads match, and only activation calls registry.c(this).
     */
    public final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            int delta = active ? 1 : -1;
            androidx.lifecycle.b registry = this.registry;
            int previousCount = registry.c;
            registry.c = delta + previousCount;
            if (!registry.d) {
                registry.d = true;
                // Repeat until the active count stops changing
                while (true) {
                    try {
                        int currentCount = registry.c;
                        if (previousCount == currentCount) {
                            break;
                        }
                        previousCount = currentCount;
                    } catch (Throwable th) {
                        // d is cleared before rethrowing, so one failure cannot leave every later
                        // call skipping the loop.
                        registry.d = false;
                        throw th;
                    }
                }
                registry.d = false;
            }
            if (this.active) {
                registry.c(this);
            }
        }
    }

    public void onActive() {
    }

    public abstract boolean shouldBeActive();
}
