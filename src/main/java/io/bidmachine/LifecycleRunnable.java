/*
 * Runnable whose type, fixed at construction, picks one lifecycle step: 0 processes and 1 clears
 * AdRequest's pending requests, while 2 resumes and 3 pauses the session from
 * SessionManager.get(). The session calls swallow any Throwable, so a failure there never reaches
 * the running thread. Type 4 and every other unknown type do nothing.
 */
package io.bidmachine;

public final class LifecycleRunnable implements Runnable {
    public final int type;

    // This variant does nothing when run.
    public LifecycleRunnable(io.bidmachine.media3.exoplayer.video.l listener) {
        this.type = 4;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AdRequest.processPendingRequests();
                break;
            }
            case 1: {
                AdRequest.clearPendingRequests();
                break;
            }
            case 2: {
                try {
                    SessionManager.get().resume();
                } catch (Throwable ignored) {
                }
                break;
            }
            case 3: {
                try {
                    SessionManager.get().pause();
                } catch (Throwable ignored) {
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void doNothing() {}

    public LifecycleRunnable(int type) {
        this.type = type;
    }
}
