/*
 * Packs many unrelated roles into one class, selected by kind and set by the constructor used. The
 * roles are a MediaCodec adapter, a SharedPreferences store for one package, an AES-CMAC function,
 * lazily filled cache slots, an ad request starter, a cloud messaging unregister call, event
 * dispatch, rule application over ordered maps and a cached map snapshot. The untyped fields
 * primary and secondary hold different objects for each role, and every method casts them to the
 * types its role expects. A method called on an instance built for another role therefore fails
 * with a ClassCastException. startWithCallback and snapshot reassign secondary after construction,
 * both under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzcch;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MultiHandler implements PrfFunction, FutureStarter, AdapterInitializer, CodecAdapter, RemoteCall, ListenerEvent, EventSource {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * What primary holds depends on kind: for example the MediaCodec for kind 14, the package name
     * for kind 3 and the slot array for kind 12.
     */
    public Object primary;
    public Object secondary;
    public static MultiHandler sInstance;
    
    /**
     * Takes both objects as given, with no role-specific setup; dispatch with kind 2 expects a
     * FailureEvent here and a Throwable as secondary.
     */
    public MultiHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    public MultiHandler(HandlerFactory ignored, AdapterHolder delegate, ServiceSupport support) {
        this.kind = 0;
        this.primary = delegate;
        this.secondary = support;
    }
    
    public MultiHandler(RequestLoader loader) {
        this.kind = 1;
        this.primary = loader;
    }
    
    /**
     * Kind 3: the prefs file is opened in private mode (0), and the package name is used only in
     * log messages.
     */
    public MultiHandler(Context context) {
        this.kind = 3;
        this.primary = context.getPackageName();
        this.secondary = context.getSharedPreferences("paid_storage_sp", 0);
    }
    
    // AES-CMAC key wrapper
    public MultiHandler(byte[] key, Provider provider) {
        // Construction fails unless FipsSupport.isCompatible(1) holds; the message is logged
        // first.
        this.kind = 6;
        if (!FipsSupport.isCompatible(1)) {
            com.ralrero.protobuf.l.c("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.primary = new SecretKeySpec(key, "AES");
        this.secondary = provider;
    }
    
    public MultiHandler(IBinder binder) {
        try {
            this.kind = 11;
            // The binder's descriptor picks the transport: a plain Messenger goes in primary, the
            // compat interface wrapped in zzd goes in secondary, and the other field stays null.
            // Any other descriptor is logged and construction fails.
            String descriptor = binder.getInterfaceDescriptor();
            
            if (Objects.equals(descriptor, "android.os.IMessenger")) {
                this.primary = new Messenger(binder);
                this.secondary = null;
            } else {
                if (!Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                    Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(descriptor)));
                    MessengerErrors.invalidDescriptor();
                    throw null;
                }
                
                this.secondary = new zzd(binder);
                this.primary = null;
            }
        } catch (Throwable t) {
            // getInterfaceDescriptor can throw RemoteException, which is rethrown unchanged
            // without a throws clause.
            throw rethrowUnchecked(t);
        }
    }
    
    public MultiHandler(EntryFactory factory, int capacity) {
        this.kind = 12;
        this.secondary = factory;
        // Kind 12: a fixed number of slots, each filled at most once by the getOrCreate methods;
        // indexes must stay below capacity.
        this.primary = new AtomicReferenceArray(capacity);
    }
    
    public MultiHandler(CopyOnWriteArrayList listeners, ListenerOwner owner) {
        this.kind = 13;
        this.secondary = listeners;
        this.primary = owner;
    }
    
    public MultiHandler(MediaCodec codec, DualHolder holder) {
        this.kind = 14;
        this.primary = codec;
        this.secondary = holder;
        
        // From API 35 the codec is registered with the loudness controller kept in holder.extra,
        // if there is one, and added to the holder's codec set. checkState fails if that set
        // already held this codec. If the controller refuses the codec, it is not added to the
        // set.
        if (Build.VERSION.SDK_INT >= 35 && holder != null) {
            LoudnessCodecController loudnessCodecController = (LoudnessCodecController) holder.extra;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                Checks.checkState(((HashSet) holder.data).add(codec));
            }
        }
    }
    
    public MultiHandler(int kind) {
        this.kind = kind;
        // Kind 15 gets two ordered rule maps for applyRules. Any other kind gets one HashMap in
        // primary for snapshot, with secondary left null until the first snapshot.
        switch (kind) {
            case 15:
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            default:
                this.primary = new HashMap();
                return;
        }
    }
    
    @Override
    public void dispatch(Object listener) {
        // Kind 2 reports a failure with the event's source and detail and the Throwable in
        // secondary; every other kind delivers a media event built from primary and secondary.
        switch (kind) {
            case 2: {
                FailureListener failureListener = (FailureListener) listener;
                FailureEvent event = (FailureEvent) this.primary;
                failureListener.onFailure((FailureSource) event.source, event.detail, (Throwable) this.secondary);
                return;
            }
            default:
                ((MediaEventListener) listener).onEvent((EventInfo) this.primary, (EventPayload) this.secondary);
                return;
        }
    }
    
    @Override
    public void accept(Object object, Object object2) throws RemoteException {
        CloudMessagingRpc rpc = (CloudMessagingRpc) this.primary;
        TaskCompletionSource taskCompletionSource;
        CloudMessagingClient client;
        IInterface callback;
        ApiMetadata ai;
        UnregisterRequest request;
        CloudMessagingService service;
        taskCompletionSource = (TaskCompletionSource) object2;
        client = (CloudMessagingClient) object;
        // The callback completes the given task when the service answers.
        callback = new UnregisterCallback(rpc, taskCompletionSource);
        service = (CloudMessagingService) ((BaseGmsClient) client).getService();
        ai = ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(((BaseGmsClient) client).getContext()).build());
        request = (UnregisterRequest) this.secondary;
        // Writes the interface token, callback binder, request and metadata in that order and
        // sends them as transaction code 2. Parcel data is read back by position, so this order is
        // part of the call's contract.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        int i = ParcelWriter.marker;
        parcel.writeStrongBinder(callback.asBinder());
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeParcelable(parcel, ai);
        service.transact(2, parcel);
    }
    
    @Override
    public void release() {
        DualHolder holder;
        MediaCodec mediaCodec;
        holder = (DualHolder) this.secondary;
        mediaCodec = (MediaCodec) this.primary;
        int i2;
        // Only API 30 to 32 stop the codec before release; on other versions it is released
        // directly.
        try {
            i2 = Build.VERSION.SDK_INT;
            if (i2 >= 30 && i2 < 33) {
                mediaCodec.stop();
            }
        } catch (Throwable t) {
            // Release the codec even when stopping it failed.
            if (Build.VERSION.SDK_INT >= 35 && holder != null) {
                holder.removeCodec(mediaCodec);
            }
            mediaCodec.release();
            throw t;
        }
        // On API 35 and up the codec leaves the holder's set before release, matching the
        // registration in the constructor. The catch block repeats these steps, so a failing stop
        // still frees the codec before the error propagates.
        if (i2 >= 35 && holder != null) {
            holder.removeCodec(mediaCodec);
        }
        mediaCodec.release();
        return;
    }
    
    @Override
    public ListenableFuture start(DualHolder request, RequestOptions options) {
        // Passing null clears any stored callback, so getCallback returns null afterwards.
        return startWithCallback(request, options, null);
    }
    
    @Override
    public void subscribeVendorParams(ArrayList arrayList) {
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        mediaCodec.subscribeToVendorParameters(arrayList);
    }
    
    @Override
    public void initialize(boolean z, Context context, InitializationListener listener) throws InitializationException {
        try {
            // A failure inside the remote init becomes an AdapterException, which is then turned
            // into an InitializationException carrying the original cause.
            AdapterWrapper wrapper = (AdapterWrapper) ((AdapterHolder) this.primary).adapter;
            wrapper.setEnabled(z);
            try {
                wrapper.remote.init(new ContextHolder(context));
                return;
            } catch (Throwable t) {
                throw new AdapterException(t);
            }
        } catch (AdapterException a0) {
            throw new InitializationException(a0.getCause());
        }
    }
    
    @Override
    public void queueSecureInput(int idx, CryptoBuffer cryptoBuffer, long l1, int j4) {
        // The crypto info comes from the buffer, and the offset is always 0.
        MediaCodec.CryptoInfo cryptoInfo = cryptoBuffer.cryptoInfo;
        ((MediaCodec) this.primary).queueSecureInputBuffer(idx, 0, cryptoInfo, l1, j4);
    }
    
    @Override
    public void queueInputBuffer2(int idx, int i2, long l2, int j2) {
        ((MediaCodec) this.primary).queueInputBuffer(idx, 0, i2, l2, j2);
    }
    
    /**
     * Both fields stay null, and the flag is not stored.
     */
    public MultiHandler(int kind, boolean b) {
        super();
        this.kind = kind;
    }
    
    /**
     * Returns the entry in slot idx, creating a TimedEntry on first use. When threads race,
     * compareAndSet lets only one entry into the slot. A loser sees the slot filled, leaves the
     * loop and returns the winner's entry, so every caller gets the same object.
     */
    public CachedEntry getOrCreateTimed(int idx, long value, String data) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        CachedEntry entry = (CachedEntry) atomicReferenceArray.get(idx);
        if (entry == null) {
            io.bidmachine.q1 provider = (io.bidmachine.q1) ((EntryFactory) this.secondary).provider;
            TimedEntry timed = new TimedEntry(data, provider, value);
            do {
                if (atomicReferenceArray.compareAndSet(idx, null, timed)) {
                    return timed;
                }
            } while (atomicReferenceArray.get(idx) == null);
            entry = (CachedEntry) atomicReferenceArray.get(idx);
            entry.getClass();
        }
        return entry;
        
    }
    
    /**
     * Supports String, Long, Boolean and Integer values, each written with a blocking commit; any
     * other type is logged with its class and counts as a failure.
     */
    public void storeValue(Object obj, String str) {
        boolean z = true;
        String str2 = (String) this.primary;
        SharedPreferences sharedPreferences = (SharedPreferences) this.secondary;
        if (obj instanceof String) {
            z = sharedPreferences.edit().putString(str, (String) obj).commit();
        } else if (obj instanceof Long) {
            z = sharedPreferences.edit().putLong(str, ((Long) obj).longValue()).commit();
        } else if (obj instanceof Boolean) {
            z = sharedPreferences.edit().putBoolean(str, ((Boolean) obj).booleanValue()).commit();
        } else if (obj instanceof Integer) {
            z = sharedPreferences.edit().putInt(str, ((Integer) obj).intValue()).commit();
        } else {
            z = false;
            String className = String.valueOf(obj.getClass());
            // 33 is the length of "Unexpected object class " (24) plus " for app " (9).
            Log.e("GpidLifecycleSPHandler", StringConcat.concat(
                new StringBuilder(
                    className.length()
                        + 33
                        + String.valueOf(
                            str2
                        ).length()
                ),
                "Unexpected object class ",
                className,
                " for app ",
                str2
            ));
        }
        // A failed commit or an unsupported type ends up here; 25 is the length of "Failed to
        // store " (16) plus " for app " (9).
        if (!z) {
            int length3 = str.length();
            String str3 = str2;
            Logger3.i(StringConcat.concat(
                new StringBuilder(
                    length3
                        + 25
                        + String.valueOf(
                            str3
                        ).length()
                ),
                "Failed to store ",
                str,
                " for app ",
                str3
            ));
        }
    }
    
    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }
    
    @Override
    public void releaseOutputBufferAt(int idx, long timestampNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(idx, timestampNs);
    }
    
    public void removeValue(String str) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.secondary;
        String str2 = (String) this.primary;
        // 26 is the length of "Failed to remove " (17) plus " for app " (9); a failed removal is
        // only logged.
        if (!sharedPreferences.edit().remove(str).commit()) {
            int length = str.length();
            String str3 = str2;
            Logger3.i(StringConcat.concat(
                new StringBuilder(length + 26 + String.valueOf(str3).length()),
                "Failed to remove ",
                str,
                " for app ",
                str3
            ));
        }
    }
    
    @Override
    public void releaseOutputBuffer2(int idx) {
        ((MediaCodec) this.primary).releaseOutputBuffer(idx, false);
    }
    
    @Override
    public void setVideoScalingMode2(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }
    
    @Override
    public void flush2() {
        ((MediaCodec) this.primary).flush();
    }
    
    @Override
    public void detachOutputSurface2() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }
    
    @Override
    public int dequeueOutputBuffer2(MediaCodec.BufferInfo bufferInfo) {
        int m;
        MediaCodec codec = (MediaCodec) this.primary;
        // Skip "output buffers changed" results.
        do {
            // Zero timeout, so the call never blocks; other negative results, such as
            // try-again-later or format-changed, are passed to the caller.
            m = codec.dequeueOutputBuffer(bufferInfo, 0L);
        } while (m == -3);
        return m;
    }
    
    @Override
    public Object getCallback() {
        CallbackSource callbackSource;
        // Reads under the same lock that startWithCallback writes with, so it sees the callback
        // from the latest start.
        synchronized (this) {
            callbackSource = (CallbackSource) this.secondary;
        }
        return callbackSource;
    }
    
    @Override
    public ServiceSupport getSupport() {
        return ((ServiceSupport) this.secondary);
    }
    
    public synchronized ListenableFuture startWithCallback(DualHolder request, RequestOptions options, CallbackSource callbackSource) {
        this.secondary = callbackSource;
        if (callbackSource != null) {
            // If a callback is given and the request already carries ad data, the result is built
            // from that data through the callback's handler and the loader is skipped; otherwise
            // the loader does the work.
            final zzcch adData = (zzcch) request.data;
            if (adData != null) {
                final ResultHandler handler = callbackSource.handler();
                return handler.complete(handler.wrap(FutureHelpers.fromAdData(adData)));
            }
        }
        return ((RequestLoader) this.primary).load(request, options, callbackSource);
    }
    
    /**
     * Same single-fill scheme as getOrCreateTimed, but the new entry comes from the factory's
     * createFlagEntry.
     */
    public CachedEntry getOrCreateEntry(int idx, String str, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        CachedEntry entry = (CachedEntry) atomicReferenceArray.get(idx);
        if (entry == null) {
            final FlagEntry flag = ((EntryFactory) this.secondary).createFlagEntry(str, z);
            do {
                if (atomicReferenceArray.compareAndSet(idx, null, flag)) {
                    return flag;
                }
            } while (atomicReferenceArray.get(idx) == null);
            entry = (CachedEntry) atomicReferenceArray.get(idx);
            entry.getClass();
        }
        return entry;
    }
    
    @Override
    public ByteBuffer getInputBuffer2(int idx) {
        return ((MediaCodec) this.primary).getInputBuffer(idx);
    }
    
    public void applyRules(RuleContext context, RuleTarget target) {
        TargetArgument adapter = new TargetArgument(target);
        TreeMap rules = (TreeMap) this.primary;
        // Rules run in ascending key order. Each gets a fresh clone of the state, taken just
        // before it runs, and the clone is restored when the rule yields code 2 or no
        // StatusResult; other codes keep its changes. Example: with rules at keys 1 and 5, if rule
        // 1 yields code 2, rule 5 sees the state as it was before rule 1.
        for (Integer key : (Set<Integer>) rules.keySet()) {
            RuleState saved = ((RuleState) target.state).clone();
            RuleResult result = ((Rule) rules.get(key)).apply(context, Collections.singletonList(adapter));
            int code;
            if (result instanceof StatusResult) {
                code = StatusCodes.codeOf(((StatusResult) result).status);
            } else {
                code = -1;
            }
            // Roll the state back when the rule gave code 2 or no status at all.
            if (code != 2 && code != -1) {
                continue;
            }
            target.state = saved;
        }
        TreeMap postRules = (TreeMap) this.secondary;
        // Post rules also run in key order, but their changes are never rolled back.
        for (Integer key : (Set<Integer>) postRules.keySet()) {
            RuleResult result = ((Rule) postRules.get(key)).apply(context, Collections.singletonList(adapter));
            if (result instanceof StatusResult) {
                int i = StatusCodes.codeOf(((StatusResult) result).status);
            }
        }
    }
    
    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }
    
    @Override
    public byte[] getSecondary(int outputLength, byte[] message) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        byte[] bArr;
        // AES-CMAC yields a 16-byte tag, so at most 16 bytes can be returned.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        // A new Mac from the stored provider is set up on each call, so calls share no Mac state.
        Mac instance = Mac.getInstance("AESCMAC", (Provider) this.secondary);
        instance.init((SecretKeySpec) this.primary);
        byte[] doFinal = instance.doFinal(message);
        // The tag is cut to its first outputLength bytes: 8 returns bytes 0 to 7, and 16 returns
        // the whole tag.
        if (outputLength == doFinal.length) {
            bArr = doFinal;
        } else {
            bArr = Arrays.copyOf(doFinal, outputLength);
        }
        return bArr;
    }
    
    public synchronized Map snapshot() {
        // The copy is made once and cached in secondary; later changes to the map in primary do
        // not show in it.
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }
    
    @Override
    public int dequeueInputBuffer2() {
        // Zero timeout; a negative result means no input buffer is free now.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }
    
    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }
    
    @Override
    public ByteBuffer getOutputBuffer2(int idx) {
        return ((MediaCodec) this.primary).getOutputBuffer(idx);
    }
    
    /**
     * Same single-fill scheme, creating a NamedEntry from the two strings.
     */
    public CachedEntry getOrCreateNamed(int idx, String str, String str2) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        CachedEntry entry = (CachedEntry) atomicReferenceArray.get(idx);
        if (entry == null) {
            io.bidmachine.q1 provider = (io.bidmachine.q1) ((EntryFactory) this.secondary).provider;
            final NamedEntry named = new NamedEntry(str, provider, str2);
            do {
                if (atomicReferenceArray.compareAndSet(idx, null, named)) {
                    return named;
                }
            } while (atomicReferenceArray.get(idx) == null);
            entry = (CachedEntry) atomicReferenceArray.get(idx);
            entry.getClass();
        }
        return entry;
    }
    
    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original throwable propagates as is; the RuntimeException return type lets callers write
        // throw.
        throw (T) t;
    }
}
