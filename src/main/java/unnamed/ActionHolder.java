/*
 * Packs many small, unrelated roles into one class: kind picks the role, and the two untyped slots
 * primary and secondary hold whatever that role needs, as set by the constructor that built it.
 * Each interface method reads the slots by casting them to the types its role expects, so calling
 * a method on a holder made for another role fails with a ClassCastException. onNext, onError and
 * accept branch on kind, with special cases for 3 and 14 and a default role for every other value.
 * Most roles are relays that pass a stored request or callback on to a remote service, a queue or
 * a listener list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.zzcch;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionHolder implements ClientCall, BindingSource, SdkInitializer, FutureListener, RemoteCall, BinderAction, FutureCallable {
    /**
     * Role selector fixed at construction; some constructors hard-code it (2, 9, 11, 13, 19) and
     * the others take it from the caller.
     */
    public final int kind;
    /**
     * Role-dependent slot; call() fills it lazily with the captured initializer list.
     */
    public Object primary;
    /**
     * Role-dependent slot; updateWakeLock stores its lazily created wake lock here, and call()
     * expects an InitializationTask.
     */
    public Object secondary;

    public ActionHolder(int kind) {
        this.kind = kind;
        // Kind 10 builds a new FlagSet from the template's and copies the template's long array to
        // exactly 10 entries, truncated or zero-padded, so writes to that array never reach the
        // template.
        switch (kind) {
            case 10: {
                ActionHolder template = ActionDefaults.template;
                this.primary = new FlagSet((FlagSet) template.primary);
                this.secondary = Arrays.copyOf((long[]) template.secondary, 10);
                break;
            }
            case 11:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            // Any other kind shares one SharedState between primary and the StateAction held in
            // secondary.
            default: {
                SharedState state = new SharedState();
                this.primary = state;
                this.secondary = new StateAction(state, 4);
                break;
            }
        }
    }

    public ActionHolder(int kind, Object obj, Object secondary) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = secondary;
    }

    /**
     * The extra argument is ignored; only kind, obj and secondary are kept.
     */
    public ActionHolder(int kind, Object extra, Object obj, Object secondary) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = secondary;
    }

    /**
     * The frame goes to secondary and the map to primary, the reverse of the argument order; flag
     * is not stored.
     */
    public ActionHolder(Object frame, Object map, int kind, boolean flag) {
        this.kind = kind;
        this.primary = map;
        this.secondary = frame;
    }

    public ActionHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 13;
        this.primary = cryptoInfo;
        // Kind 13 keeps a pattern of zero encrypted and zero skipped blocks next to the
        // CryptoInfo.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public ActionHolder(AppMeasurementSdk appMeasurementSdk, MeasurementListener listener) {
        this.kind = 2;
        this.secondary = listener;
        // Hands the SDK a callback bound to this holder; kind 2 then tracks items in a HashSet
        // that starts empty.
        appMeasurementSdk.a(new MeasurementCallback(this, 0));
        this.primary = new HashSet();
    }

    public ActionHolder(Context ctx, int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                // Kind 18 keeps the application context, which outlives any activity passed in,
                // and a null context stays null; other kinds store the context as given.
                this.primary = ctx == null ? null : ctx.getApplicationContext();
                break;
            default:
                this.primary = ctx;
                break;
        }
    }

    public ActionHolder(InitializationTask task) {
        this.kind = 19;
        // Primary stays null so that call() takes the task's initializer list on its first run.
        this.secondary = task;
    }

    @Override
    public ResultTarget getResultTarget() {
        return (ResultTarget) this.secondary;
    }

    @Override
    public void writeAdInfo() throws RemoteException {
        // Serializes the stored request into a parcel from the service proxy and sends it as
        // remote call code 1; a RemoteException from the transport reaches the caller.
        AdsService adsService = ((AdsServiceHolder) this.primary).service;
        AdsRequest request = (AdsRequest) this.secondary;
        AdsBinderProxy proxy = (AdsServiceProxy) adsService;
        Parcel data = proxy.obtainParcel();
        AdsParcels.writeValue(data, request);
        proxy.callRemote(1, data);
    }

    public ActionHolder(Destination destination, int[] actions) {
        this.kind = 9;
        this.primary = DestinationUtils.wrap(destination);
        this.secondary = actions;
    }

    @Override
    public ListenableFuture call() {
        InitializationTask task = (InitializationTask) this.secondary;
        String valueOf = String.valueOf(task.name);
        try (TraceSection section = Tracer.beginSection("Initialize ".concat(valueOf))) {
            List list;
            // The first call moves the task's initializers into primary and leaves the task with
            // an empty list. Doing this under the task's lock stops two concurrent calls from both
            // taking them, and later calls reuse the stored list.
            synchronized (task.lock) {
                if (((List) this.primary) == null) {
                    this.primary = task.initializers;
                    task.initializers = Collections.emptyList();
                }
                list = (List) this.primary;
            }
            // One future per step, in list order.
            ArrayList arrayList = new ArrayList(list.size());
            NonNullHolder holder = new NonNullHolder((InitializationTask) this.secondary);
            for (Object item : list) {
                AsyncStep step = (AsyncStep) item;
                // A step that throws becomes a failed future, so one failing step does not stop
                // the remaining steps from starting.
                try {
                    arrayList.add(step.apply(holder));
                } catch (Exception e) {
                    arrayList.add(FutureUtils.failed(e));
                }
            }
            // The joined future covers every step future and hands its completion to a
            // TaskCallback bound to this holder; the trace section is attached to it before it is
            // returned.
            FrozenList inputs = FrozenList.copyOf(arrayList);
            TaskCallback callback = new TaskCallback(this, 11);
            JoinedFuture future = new JoinedFuture(inputs, true);
            future.task = new JoinTask(future, callback);
            future.start();
            section.attach(future);
            return future;
        }
    }

    @Override
    public void onPageLoaded(boolean z, int i, String str, String str2) {
        // Ignores its arguments and tells the validator, through its messenger, that the HTML for
        // the id in the secondary map has loaded; a missing id is sent as null.
        HashMap message = CollectionUtils.mapOf("messageType", "validatorHtmlLoaded");
        Map map = (Map) this.secondary;
        message.put("id", (String) map.get("id"));
        ((ValidatorBridge) this.primary).messenger.send(message);
    }

    public ActionHolder(RegistrySnapshot snapshot) {
        this.kind = 11;
        // Copies both registry maps, so later registrations through this holder leave the
        // snapshot's maps unchanged.
        this.primary = new HashMap(snapshot.constructors);
        this.secondary = new HashMap(snapshot.wrappers);
    }

    /**
     * Delivers the event to each listener on its own handler's thread. Entries whose looper thread
     * has died are skipped; if the caller is already on that looper the dispatch runs at once, and
     * otherwise it is posted. The copy-on-write list lets listeners be added or removed while this
     * loop runs.
     */
    public void dispatchToHandlers(PlaybackEvent event) {
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            final PlaybackListener listener = entry.listener;
            Handler handler = entry.handler;
            final EventDispatch dispatch = new EventDispatch(event, listener, 20, false);
            String str = PlayerUtil.deviceInfo;
            Looper looper = handler.getLooper();
            if (looper.getThread().isAlive()) {
                if (looper != Looper.myLooper()) {
                    handler.post(dispatch);
                } else {
                    dispatch.run();
                }
            }
        }
    }

    @Override
    public void initializeWithContext(boolean env, Context authenticationProvider, InitCallback authenticationCallback) throws InitializationException {
        // Enables or disables the bridge, then initializes its delegate with the given context;
        // any failure from the delegate is rethrown as an InitializationException whose cause is
        // the original throwable.
        try {
            SdkBridge bridge = ((SdkWrapper) this.primary).bridge;
            bridge.setEnabled(env);
            try {
                bridge.delegate.initialize(new ContextHandle(authenticationProvider));
            } catch (Throwable e) {
                throw new BridgeException(e);
            }
        } catch (BridgeException e2) {
            throw new InitializationException(e2.getCause());
        }
    }

    /**
     * Keeps a wake lock in step with playback. The lock is created on the first call that has
     * playWhenReadyChanged true; creation is dropped with a warning if the WAKE_LOCK permission is
     * missing or there is no PowerManager.
     */
    public void updateWakeLock(boolean playWhenReadyChanged, boolean playWhenReady) {
        synchronized (this) {
            int i = 0;
            if (playWhenReadyChanged && this.secondary == null) {
                Context context = (Context) this.primary;
                if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) context.getSystemService("power");
                if (powerManager == null) {
                    PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
                // screen may turn off; without reference counting, one release undoes any number
                // of acquires.
                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                this.secondary = newWakeLock;
                newWakeLock.setReferenceCounted(false);
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.secondary;
            // Null here means the lock was never created, for example because every call so far
            // passed playWhenReadyChanged false.
            if (wakeLock == null) {
                return;
            }
            // The lock is acquired only when both flags are true: (true, true) acquires, while
            // (true, false), (false, true) and (false, false) all release.
            if (playWhenReadyChanged && playWhenReady) {
                i = 1;
            }
            if (i != 0) {
                wakeLock.acquire();
                return;
            }
            wakeLock.release();
        }
    }

    @Override
    public void registerCallback(Object o, ResultSink sink) {
        // Wraps the sink with the registry's handler table and registers it with the client under
        // the stored key.
        ListenerRegistry registry = (ListenerRegistry) this.primary;
        ListenerKey key = (ListenerKey) this.secondary;
        RemoteClient client = (RemoteClient) o;
        SparseArray handlers = registry.handlers;
        client.registerListener(key, new ListenerBridge(sink, handlers));
    }

    /**
     * Keeps one factory per (key type, primitive type) pair; a null factory is reported through
     * ErrorLog.fail and not stored.
     */
    public void registerPrimitive(PrimitiveFactory primitive) throws GeneralSecurityException {
        if (primitive != null) {
            TypePair key = new TypePair(primitive.keyType, primitive.primitiveType);
            Map map = (Map) this.primary;
            if (map.containsKey(key)) {
                PrimitiveFactory existing = (PrimitiveFactory) map.get(key);
                // A repeat registration passes silently only for the very same instance; any other
                // object for an occupied pair throws, even an equal one.
                if (!existing.equals(primitive) || primitive != existing) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(key.toString()));
                }
                return;
            }
            map.put(key, primitive);
            return;
        }
        ErrorLog.fail("primitive constructor must be non-null");
    }

    /**
     * Both binding methods return an immutable one-element set that pairs the key with the default
     * scope.
     */
    public Set primaryBindings(ComponentKey key) {
        BindingScope scope = BindingScopes.DEFAULT;
        return Collections.singleton(new ComponentBinding(key, scope));
    }

    public Set secondaryBindings(ComponentKey key) {
        BindingScope scope = BindingScopes.DEFAULT;
        return Collections.singleton(new ComponentBinding(key, scope));
    }

    @Override
    public void onNext(Object obj) {
        switch (this.kind) {
            case 3:
                try {
                    // Kind 3: with the send-with-file flag on, the descriptor goes to saveFile
                    // along with the stored request. Before that, binder-call-start is stamped
                    // into the request's bundle if that second flag is on and the bundle exists.
                    // With the first flag off, the descriptor is only closed.
                    FlagKey flagKey = FeatureFlags.SEND_REQUEST_WITH_FILE;
                    if (((Boolean) com.google.android.gms.ads.internal.client.zzba.zzc().a(flagKey)).booleanValue()) {
                        if (((Boolean) com.google.android.gms.ads.internal.client.zzba.zzc().a(FeatureFlags.RECORD_BINDER_CALL_START)).booleanValue()) {
                            BaseBundle baseBundle = ((zzcch) this.primary).o;
                            if (baseBundle != null) {
                                baseBundle.putLong("binder-call-start", zzt.zzk().currentTimeMillis());
                            }
                        }
                        ((SafeFileService) this.secondary).saveFile((ParcelFileDescriptor) obj, (zzcch) this.primary);
                        return;
                    }
                    ((SafeFileService) this.secondary).closeFile((ParcelFileDescriptor) obj);
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                return;
            default:
                Void voidR = (Void) obj;
                // Default role: under the queue's lock, the stored request goes back to the front
                // of the pending queue and processing resumes at once if the queue's state is 1.
                RequestQueue queue = (RequestQueue) this.secondary;
                synchronized (queue) {
                    queue.current = null;
                    ((ArrayDeque) queue.pending).addFirst((PendingRequest) this.primary);
                    if (queue.state == 1) {
                        queue.processNext();
                    }
                }
        }
    }

    @Override
    public void onError(Throwable t) {
        switch (this.kind) {
            case 3:
                try {
                    ((SafeFileService) this.secondary).onResult(zzba.zza(t));
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                }
                return;
            default:
                // The default role only clears the current request; unlike onNext, it does not
                // re-queue the stored one.
                RequestQueue queue = (RequestQueue) this.secondary;
                synchronized (queue) {
                    queue.current = null;
                }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        switch (this.kind) {
            case 14:
                // Kind 14 registers with the remote messaging service, passing a callback binder
                // built from the client and the task source.
                MessagingClient messagingClient = (MessagingClient) this.primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                MessagingServiceClient messagingServiceClient = (MessagingServiceClient) obj;
                RegisterCallbackBinder callbackBinder = new RegisterCallbackBinder(messagingClient, taskCompletionSource);
                int i;
                // The request carries the app's own versionCode, or 0 if the package cannot be
                // found.
                try {
                    i = Wrappers.packageManager(messagingClient.getApplicationContext()).getPackageInfo(messagingClient.getApplicationContext().getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    i = 0;
                }
                RegisterRequest registerRequest = (RegisterRequest) this.secondary;
                registerRequest.h = i;
                MessagingService messagingService = (MessagingService) messagingServiceClient.getService();
                ApiMetadata fromComplianceOptions = ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(messagingServiceClient.getContext()).build())
                        .toBuilder().setCallbackSupportEnabled(true).build();
                // Parcel layout is interface token, callback binder, request, then API metadata
                // with callback support on, sent as transaction code 1; the service reads these
                // fields in this order.
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                obtain.writeStrongBinder(callbackBinder);
                int i2 = ParcelWriter.marker;
                ParcelWriter.writeParcelable(obtain, registerRequest);
                ParcelWriter.writeParcelable(obtain, fromComplianceOptions);
                messagingService.transact(1, obtain);
                return;
            default:
                // Default role: writes a result binder, the stored name, a literal 0, the stored
                // string array and a null byte array, then issues remote call code 1; the order of
                // these fields is part of the remote contract.
                TaskCompletionSource completionSource = (TaskCompletionSource) obj2;
                RemoteServiceClient serviceClient = (RemoteServiceClient) obj;
                int version = ServiceVersion.value;
                TaskResultBinder resultBinder = new TaskResultBinder(completionSource);
                BinderProxy proxy = (RemoteServiceProxy) serviceClient.getService();
                String[] names = (String[]) this.secondary;
                String name = (String) this.primary;
                Parcel data = proxy.obtainParcel();
                ParcelHelper.writeBinder(data, resultBinder);
                data.writeString(name);
                data.writeInt(0);
                data.writeStringArray(names);
                data.writeByteArray(null);
                proxy.callRemote(1, data);
        }
    }
}
