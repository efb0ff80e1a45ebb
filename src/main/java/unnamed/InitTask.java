/*
 * Callable that runs one of two client calls with a stored Context: mode 0 returns
 * owner.client.zzl(context), and any other mode returns owner.client.zzk(context). owner.client is
 * read when call runs, not when the task is built.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class InitTask implements Callable {
    public final Context context;
    public final int mode;
    public final ClientHolder owner;

    public InitTask(ClientHolder owner, Context context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Context context = this.context;
        ClientHolder owner = this.owner;
        switch (mode) {
            case 0:
                return owner.client.zzl(context);
            default:
                return owner.client.zzk(context);
        }
    }
}
