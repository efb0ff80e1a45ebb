/*
 * Runnable that reports one surface event to a SurfaceCallbackHandler, chosen by index: 0 gives
 * surfaceCreated, 1 gives surfaceDestroyed, and any other value gives firstFrameRendered.
 */
package unnamed;

public final class SurfaceStateRunnable implements Runnable {
    public final int index;
    public final SurfaceCallbackHandler target;

    public SurfaceStateRunnable(SurfaceCallbackHandler surfaceCallbackHandler, int index) {
        this.index = index;
        this.target = surfaceCallbackHandler;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.target.notifyEvent("surfaceCreated");
                return;
            case 1:
                this.target.notifyEvent("surfaceDestroyed");
                return;
            // Every index other than 0 and 1, including negative values, lands here.
            default:
                this.target.notifyEvent("firstFrameRendered");
                return;
        }
    }
}
