package unnamed;

import android.view.SurfaceHolder;

/**
 * Owner of a surface, told of its changes through a WeakSurfaceCallback.
 */
public interface SurfaceOwner extends SurfaceHolder.Callback {
}
