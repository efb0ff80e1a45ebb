/*
 * Forwards each SurfaceHolder callback to a delegate held only weakly, so registering this wrapper
 * with a holder does not keep the delegate alive. After the delegate is garbage-collected, the
 * calls are silently dropped. On every call the delegate is cast to SurfaceHolder.Callback, so a
 * live delegate must implement that interface or each forwarded call throws ClassCastException.
 */
package unnamed;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback
        implements SurfaceHolder.Callback {
    public final WeakReference delegate;

    public WeakSurfaceCallback(SurfaceOwner delegate) {
        this.delegate = new WeakReference(delegate);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        SurfaceHolder.Callback callback2 = (SurfaceHolder.Callback) this.delegate.get();
        if (callback2 != null) {
            callback2.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.delegate.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = (SurfaceHolder.Callback) this.delegate.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }
}
