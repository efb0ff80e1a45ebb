/*
 * Relays a network adapter's initialization result to a NetworkInitializationTask held only
 * through a WeakReference, so the callback does not keep the task alive and does nothing once the
 * task is collected. On failure the task receives the error message. On success the adapter is
 * logged under the task's network name, and the header-bidding initialization event is finished
 * for header-bidding adapters and cleared for others. Finally the task is removed from
 * NetworkInitializationTask.pendingTasks.
 */
package io.bidmachine;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.tracking.TrackingEvent;

import java.lang.ref.WeakReference;

public final class NetworkInitCallback implements InternalNetworkInitializationCallback {

    public final WeakReference<NetworkInitializationTask> listenerRef;

    public NetworkInitCallback(NetworkInitializationTask listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onFail(NetworkAdapter adapter, String errorMessage) {
        NetworkInitializationTask listener = listenerRef.get();
        if (listener != null) {
            listener.onInitializationFailed(errorMessage);
        }
    }

    @Override
    public final void onSuccess(NetworkAdapter adapter) {
        NetworkInitializationTask listener = listenerRef.get();
        if (listener != null) {
            String networkKey = listener.networkName;
            ErrorLogger.log(networkKey, new LazyNetworkAdapterMessage(adapter, 2));
            if (adapter instanceof HeaderBiddingAdapter) {
                TrackingEvent event = new TrackingEvent();
                event.networkName = networkKey;
                listener.eventTracker.eventFinish(TrackEventType.HeaderBiddingNetworkInitialize, null, event, null);
            } else {
                listener.eventTracker.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
            }
            NetworkInitializationTask.pendingTasks.remove(listener);
        }
    }
}
