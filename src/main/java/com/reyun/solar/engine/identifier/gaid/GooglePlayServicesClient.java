/*
 * Reads the advertising ID and the tracking preference directly from the Play services identifier
 * service over a raw Binder. getGooglePlayServicesInfo checks the thread and the store package,
 * then binds with an explicit intent. It then waits on a GooglePlayServicesConnection, whose
 * onServiceConnected callback hands the binder over through a one-slot queue.
 * GooglePlayServicesInterface wraps that binder and performs two hand-built Parcel transactions.
 * The binding is released in a finally block once both reads finish or one fails, and callers must
 * stay off the main thread because the wait blocks.
 */
package com.reyun.solar.engine.identifier.gaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.GooglePlayLog;
import unnamed.Internal;
import unnamed.IterationErrors;

/**
 * Gms获取gaid基线
 */
public class GooglePlayServicesClient {

    public static GooglePlayServicesInfo getGooglePlayServicesInfo(Context context, long timeout) throws PackageManager.NameNotFoundException, RemoteException, InterruptedException {
        // The binder wait below blocks, so the main thread is refused up front; if Internal.fail
        // returns, the caller gets null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Internal.fail("Google Play Services info can't be accessed from the main thread");
            return null;
        }
        // getPackageInfo throws NameNotFoundException when this package is absent, which ends the
        // call before any binding; the returned info is discarded.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        GooglePlayServicesConnection connection = new GooglePlayServicesConnection(timeout);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // When bindService returns false no connection callback is expected, so null is returned
        // without waiting.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // getBinder waits up to the connection's timeout. If that expires the binder is
                // null, the first transaction throws NullPointerException, and the finally still
                // unbinds.
                GooglePlayServicesInterface intf = new GooglePlayServicesInterface(connection.getBinder());
                // The ID is read before the tracking flag, and an exception from either read skips
                // straight to the finally.
                return new GooglePlayServicesInfo(intf.getGpsAdid(), intf.getTrackingEnabled(true));
            } finally {
                // Runs both on success and on exceptions from the reads, so the binding made above
                // is released.
                context.unbindService(connection);
            }
        } else {
            GooglePlayLog.warn("Google Play connection failed");
            return null;
        }
    }

    public static final class GooglePlayServicesInfo {

        private final String gpsAdid;
        private final Boolean trackingEnabled;

        public GooglePlayServicesInfo(String gpsAdid, Boolean trackingEnabled) {
            this.gpsAdid = gpsAdid;
            this.trackingEnabled = trackingEnabled;
        }

        public String getGpsAdid() {
            return gpsAdid;
        }

        public Boolean isTrackingEnabled() {
            return trackingEnabled;
        }
    }

    public static final class GooglePlayServicesConnection implements ServiceConnection {

        /**
         * Makes getBinder one-shot per connection: a second call reports and returns null instead
         * of waiting again.
         */
        boolean retrieved = false;
        long timeoutMilliSec;
        /**
         * Capacity one; it carries the binder from onServiceConnected to the thread waiting in
         * getBinder.
         */
        private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);

        public GooglePlayServicesConnection(long timeoutMilliSec) {
            this.timeoutMilliSec = timeoutMilliSec;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.queue.put(service);
            } catch (Exception e) {
                SolarEngineLogger.error("GooglePlayServicesClient", "Error putting service binder into queue: " + e.getMessage());
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder getBinder() throws InterruptedException {
            if (this.retrieved) {
                IterationErrors.reportAlreadyRetrieved();
                return null;
            } else {
                this.retrieved = true;
                // poll returns null when no binder arrives within timeoutMilliSec.
                return this.queue.poll(timeoutMilliSec, TimeUnit.MILLISECONDS);
            }
        }
    }

    public static final class GooglePlayServicesInterface implements IInterface {

        private final IBinder binder;

        public GooglePlayServicesInterface(IBinder pBinder) {
            this.binder = pBinder;
        }

        public IBinder asBinder() {
            return this.binder;
        }

        public String getGpsAdid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String adid;
            try {
                // The interface token must match the descriptor the remote service checks before
                // it answers.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // readException rethrows an exception the service wrote into the reply, so a
                // failed call never reaches readString.
                reply.readException();
                adid = reply.readString();
            } finally {
                // Both parcels go back to the pool whether the transaction succeeded or threw.
                reply.recycle();
                data.recycle();
            }

            return adid;
        }

        /**
         * Returns the inverse of the service's limit flag. Example: a reply int of 1 gives
         * limitAdTracking true and a return of false, which GaidGmsUtil turns into isGaidLimit
         * true and "open".
         */
        public Boolean getTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean limitAdTracking;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // paramBoolean is sent as the single int argument, and the only call, in
                // getGooglePlayServicesInfo, passes true.
                data.writeInt(paramBoolean ? 1 : 0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Any non-zero reply counts as limited.
                limitAdTracking = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return !limitAdTracking;
        }
    }
}
