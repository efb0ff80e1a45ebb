/*
 * A CancellableTask that holds its ExpirationHandler listener only through a weak reference, so a
 * pending task does not keep the listener reachable.
 */
package io.bidmachine;

import io.bidmachine.utils.task.CancellableTask;

import java.lang.ref.WeakReference;

public final class WeakListenerTask extends CancellableTask {
    public final WeakReference listenerRef;

    public WeakListenerTask(ExpirationHandler.Listener listener) {
        super();
        this.listenerRef = new WeakReference<>(listener);
    }
}
