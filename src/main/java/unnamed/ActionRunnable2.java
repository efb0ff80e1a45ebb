/*
 * A Runnable that, by its kind code, calls zzb or zzc on the listener held in the owner's second
 * slot, or for any other kind only null-checks that listener through getClass.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int kind;

    public final PairHolder owner;

    /**
     * The event argument is not stored; this constructor fixes kind 2, which runs the default
     * branch.
     */
    public ActionRunnable2(PairHolder holder, ListenerEvent event) {
        this.kind = 2;
        this.owner = holder;
    }

    public ActionRunnable2(PairHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PairHolder holder = this.owner;
        switch (i) {
            case 0:
                ((ListenerHolder) holder.second).listener.zzb();
                return;
            case 1:
                ((ListenerHolder) holder.second).listener.zzc();
                return;
            default:
                ((ListenerHolder) holder.second).listener.getClass();
                return;
        }
    }
}
