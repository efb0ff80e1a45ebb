// Stand-in for the rendering engine's ad form (the rendering engine is not in the tree): a plain
// form whose visibility lock is recorded.
package io.bidmachine.rendering.internal.adform;

import io.bidmachine.rendering.utils.Lockable;

public class AdForm implements Lockable {
    public boolean locked;
    public boolean visibilityLocked;

    public void applyVisibilityLock(boolean lock) {
        visibilityLocked = lock;
    }
}
