/*
 * Binder stub for a listener callback: dispatchTransaction decodes the payload, checks that the
 * parcel was fully consumed, and forwards a PayloadNotifier to the listener holder of the concrete
 * ListenerBinder.
 */
package unnamed;

import android.os.Parcel;

public abstract class ListenerBinderStub extends BaseBinder {
    public ListenerBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // transaction 2 carries a byte payload that is handed to the listener
        if (code != 2) {
            // Any other code reports false, leaving that transaction unhandled.
            return false;
        }
        byte[] payload = data.createByteArray();
        ParcelChecks.checkFullyRead(data);
        // The cast throws ClassCastException unless the concrete subclass is a ListenerBinder.
        ListenerBinder binder = (ListenerBinder) this;
        PayloadNotifier notifier = new PayloadNotifier(binder, payload);
        binder.listenerHolder.notifyListener(notifier);
        return true;
    }
}
