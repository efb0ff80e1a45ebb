/*
 * StateTracker that tracks by listening for broadcasts. startTracking registers one
 * ConfigurableReceiver on the app context with the subclass's filter, and stopTracking unregisters
 * it. Subclasses supply the filter and handle each delivered Intent in onReceive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverRegistrar extends StateTracker {
    public static final String TAG;
    public final ConfigurableReceiver receiver;

    static {
        TAG = Logger2.createTag("");
    }

    public ReceiverRegistrar(Context context, TaskRunner taskRunner) {
        super(context, taskRunner);
        receiver = new ConfigurableReceiver(this, 2);
    }

    @Override // unnamed.StateTracker
    public final void startTracking() {
        Logger2.get().debug(TAG, getClass().getSimpleName().concat(": registering receiver"), new Throwable[0]);
        ConfigurableReceiver receiver = this.receiver;
        // The filter is requested anew on every start.
        IntentFilter intentFilter = createIntentFilter();
        appContext.registerReceiver(receiver, intentFilter);
    }

    @Override // unnamed.StateTracker
    public final void stopTracking() {
        Logger2.get().debug(TAG, getClass().getSimpleName().concat(": unregistering receiver"), new Throwable[0]);
        // Android throws IllegalArgumentException for a receiver that is not registered, so each
        // call must follow a startTracking.
        appContext.unregisterReceiver(receiver);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onReceive(Intent intent);
}
