/*
 * Runnable that, when run, hands the wrapped runnable to one of three static helpers chosen by
 * mode: 0, 1, or any other value.
 */
package unnamed;

import com.applovin.mediation.unity.Utils;

public final class DispatchingRunnable implements Runnable
{
    public final Runnable runnable;
    public final int mode;

    public DispatchingRunnable(final Runnable runnable, final int mode)
    {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void run()
    {
        // mode is fixed at construction, so each instance always uses the same helper.
        switch (this.mode)
        {
            case 0:
                Utils.a(runnable);
                break;
            case 1:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.b(runnable);
                break;
            default:
                com.mbridge.msdk.setting.k.d(runnable);
                break;
        }
    }
}
