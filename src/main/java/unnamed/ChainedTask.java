/*
 * A multipurpose task object with two untyped slots, payload and delegate, whose types depend on
 * which constructor filled them. The kind field picks behaviour only in onError, onNext and
 * toString. Other methods cast the slots to the types they expect, so calling a method on an
 * instance built for another use fails with a ClassCastException. Its roles include a reporting
 * parameter map, an entry selection keyed by a flag set, products of point coordinates, codec
 * scoring, context propagation around a future supplier and request-queue callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.common.util.concurrent.ListenableFuture;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public class ChainedTask implements RemoteInvocation, ResultCallback, ValueResolver, ByteTransformer, MatchScorer, FutureSupplier {
    /**
     * Selects the branch in onError, onNext and toString.
     */
    public int kind;
    /**
     * First untyped slot; depending on the constructor it holds, for example, a FlagSet, a
     * ConcurrentHashMap of report parameters, a ProjectivePoint or a TaskContext.
     */
    public Object payload;
    /**
     * Second untyped slot, read by casting it to whatever the calling method expects.
     */
    public Object delegate;

    /**
     * Keeps one entry for each key present in the flag set, whether its flag is true or false,
     * looked up by key in the given array and kept in the flag set's key order. With flag keys 3
     * and 7, the selection holds entries 3 and 7.
     */
    public ChainedTask(FlagSet flagSet, SparseArray entries) {
        this.kind = 12;
        this.payload = flagSet;
        SparseBooleanArray flags = flagSet.flags;
        SparseArray selected = new SparseArray(flags.size());
        for (int index = 0; index < flags.size(); ++index) {
            ArgChecks.checkIndex(index, flags.size());
            int key = flags.keyAt(index);
            KeyedEntry entry = (KeyedEntry) entries.get(key);
            // getClass throws NullPointerException when the entries array has no value for a flag
            // key, so a missing entry stops construction.
            entry.getClass();
            selected.append(key, entry);
        }
        this.delegate = selected;
    }

    /**
     * Builds the kind 8 layout of a point plus a ten-element long array, then fills it with
     * products of the given point's coordinates.
     */
    public ChainedTask(CompletedPoint point) {
        this(8);
        multiplyInto(this, point);
    }

    /**
     * The index array is stored by reference, so later writes to it by the caller are seen here.
     */
    public ChainedTask(FutureCollection source, int[] indices) {
        this.kind = 7;
        this.payload = ListCopies.copyOf(source);
        this.delegate = indices;
    }

    @Override
    public byte[] transform(int i, byte[] bArr) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        // Inputs of at most 64 bytes go to the DirectTransformer in payload and longer ones to the
        // SwitchTask in delegate: a 64-byte array takes the direct path and a 65-byte array the
        // other.
        int length = bArr.length;
        if (length <= 64) {
            return ((DirectTransformer) this.payload).transform(i, bArr);
        }
        return ((SwitchTask) this.delegate).transform(i, bArr);
    }

    public ChainedTask(ProjectivePoint point) {
        // Only delegate is set here and payload stays null.
        this.kind = 6;
        this.delegate = point;
    }

    public ChainedTask(ReportingService service) {
        this.kind = 0;
        this.delegate = service;
        // Starts with an empty concurrent map that putParam fills and submitParams sends through
        // the reporting service in delegate.
        this.payload = new ConcurrentHashMap();
    }

    public ChainedTask(int kind) {
        this.kind = kind;
        // Any kind other than 14 is replaced by 8 and gets a new point and a ten-element long
        // array, the layout that multiplyInto writes into. Kind 3, for example, ends up as kind 8.
        // Kind 14 keeps both slots null.
        if (kind != 14) {
            this.kind = 8;
            this.payload = new ProjectivePoint(22);
            long[] extra = new long[10];
            this.delegate = extra;
        }
    }

    public ChainedTask(int kind, Object payload, Object delegate) {
        this.kind = kind;
        this.payload = payload;
        this.delegate = delegate;
    }

    /**
     * Here delegate comes first, the reverse of the argument order of the three-argument
     * constructor.
     */
    public ChainedTask(Object delegate, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.delegate = delegate;
    }

    @Override
    public void writeAdInfo() throws RemoteException {
        RemoteServiceHolder holder = (RemoteServiceHolder) this.payload;
        AdInfoCallback callback = (AdInfoCallback) this.delegate;
        BaseProxy proxy = (AdInfoServiceProxy) (AdInfoService) holder.service;
        // The callback is written into the parcel as an interface, and the parcel is passed with
        // code 1 to transactOneway.
        Parcel data = proxy.obtainData();
        ParcelHelper.writeInterface(data, callback);
        proxy.transactOneway(1, data);
    }

    @Override
    public int matches(Object obj) {
        CodecInfo codec = (CodecInfo) obj;
        HashMap cache = CodecLookup.cache;
        Context context = (Context) this.payload;
        MediaFormatInfo format = (MediaFormatInfo) this.delegate;
        String mimeType = codec.mimeType;
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(CodecLookup.alternativeMimeType(format))) {
            return 0;
        }
        if (codec.isFormatSupported(context, format, false) && codec.isAdaptive(format)) {
            return 1;
        }
        return 0;
    }

    /**
     * Stores products of the source's coordinates into the target's coordinates.
     */
    public static void multiplyInto(ChainedTask target, CompletedPoint source) {
        // The target must have the kind 8 layout, a ProjectivePoint payload and a long[] delegate.
        // The source's primary must be a ProjectivePoint and its secondary a long[].
        ProjectivePoint sourcePoint = (ProjectivePoint) source.primary;
        ProjectivePoint targetPoint = (ProjectivePoint) target.payload;
        long[] targetX = (long[]) targetPoint.x;
        long[] sourceX = (long[]) sourcePoint.x;
        long[] sourceT = (long[]) source.secondary;
        // With source coordinates X, Y, Z and secondary T, the target gets X·T, Y·Z and Z·T as its
        // coordinates and X·Y in its delegate array.
        FieldOps.multiply(targetX, sourceX, sourceT);
        long[] targetY = (long[]) targetPoint.y;
        long[] sourceY = (long[]) sourcePoint.y;
        long[] sourceZ = (long[]) sourcePoint.z;
        FieldOps.multiply(targetY, sourceY, sourceZ);
        FieldOps.multiply((long[]) targetPoint.z, sourceZ, sourceT);
        FieldOps.multiply((long[]) target.delegate, sourceX, sourceY);
    }

    public void subscribe(ResultSink sink) {
        // Runs the request on the executor in delegate. When the future completes, a callback
        // linking this task to the sink runs on that same executor.
        LoadRequest request = (LoadRequest) this.payload;
        SwitchCallable task = new SwitchCallable(request, 5);
        ListeningExecutorImpl executor = (ListeningExecutorImpl) (ListeningExecutor) this.delegate;
        ListenableFuture future = executor.submit(task);
        CallbackTask callback = new CallbackTask(26, this, sink);
        future.addListener(new CallbackRunner(0, future, callback), executor);
    }

    /**
     * Runs the wrapped call with this task's context installed, then restores the previous one.
     */
    @Override
    public ListenableFuture call() {
        TaskContext context = (TaskContext) this.payload;
        ContextHolder holder = TaskContexts.currentHolder();
        // The previous context is kept so the finally block can restore it even when the inner
        // call throws.
        TaskContext previous = TaskContexts.swap(holder, context);
        FutureSupplier inner = (FutureSupplier) this.delegate;

        ListenableFuture result;
        try {
            result = inner.call();
        } catch (Throwable e) {
            // Failures are reported and then rethrown unchanged.
            ErrorReporter.report(e);
            throw e;
        } finally {
            TaskContexts.swap(holder, previous);
        }
        // getClass throws NullPointerException if the inner supplier returned null, after the
        // context has already been restored.
        result.getClass();
        return result;
    }

    @Override
    public void onError(final Throwable th) {
        switch (this.kind) {
            case 2: {
                final io.bidmachine.rendering.internal.meanbackground.l loader = (io.bidmachine.rendering.internal.meanbackground.l) this.delegate;
                // Queue updates and the choice of the next request happen under the loader's lock,
                // the same lock onNext takes.
                synchronized (loader) {
                    RequestQueue queue = (RequestQueue) loader.j_2;
                    AdRequestInfo failed = (AdRequestInfo) this.payload;
                    queue.onFailure(failed);
                    AdRequestInfo next = ((RequestQueue) loader.j_2).next();
                    // If the failed request has processAllPending set, every request still queued
                    // is started now. Otherwise only the next one is started, if there is one.
                    if (failed.processAllPending) {
                        for (; next != null; next = ((RequestQueue) loader.j_2).next()) {
                            loader.c(next);
                        }
                    } else if (next != null) {
                        loader.c(next);
                    }
                }
                return;
            }
            // Kinds other than 2 post the error to the listener on the session's runner rather
            // than calling it directly.
            default: {
                final TaskRunner runner = ((AdLoadSession) ((SessionHolder) this.delegate).session).runner;
                final LoadListener listener = (LoadListener) this.payload;
                runner.post(new SwitchTask(2, listener, th));
                return;
            }
        }
    }

    @Override
    public void onNext(final Object obj) {
        switch (this.kind) {
            case 2: {
                final io.bidmachine.rendering.internal.meanbackground.l loader = (io.bidmachine.rendering.internal.meanbackground.l) this.delegate;
                LoadResult result = (LoadResult) obj;
                // Records the success for this request, then starts the next queued request if
                // there is one.
                synchronized (loader) {
                    ((RequestQueue) loader.j_2).onSuccess(result, (AdRequestInfo) this.payload);
                    AdRequestInfo next = ((RequestQueue) loader.j_2).next();
                    if (next != null) {
                        loader.c(next);
                    }
                }
                return;
            }
            // Kinds other than 2 post a listener task on the runner, and the value passed in is
            // not forwarded.
            default: {
                AdLoadSession session = (AdLoadSession) ((SessionHolder) this.delegate).session;
                final TaskRunner runner = session.runner;
                final LoadListener listener = (LoadListener) this.payload;
                runner.post(new ListenerTask(listener, 0));
                return;
            }
        }
    }

    public void dispatchSend() {
        // Queues a ReportTask with mode 1 on the reporting service's executor; dispatchAsync does
        // the same with mode 0.
        ReportTask task = new ReportTask(this, 1);
        ((ReportingService) this.delegate).executor.execute(task);
    }

    public void dispatchAsync() {
        ReportTask task = new ReportTask(this, 0);
        ((ReportingService) this.delegate).executor.execute(task);
    }

    @Override
    public Object resolve(ResolveInput input) {
        ResultFactory factory = (ResultFactory) this.payload;
        ValueProvider provider = (ValueProvider) this.delegate;
        // The provider is asked for a fresh value on every resolve, and that value is combined
        // with the input's value.
        return factory.create(input.value, provider.provide());
    }

    public zzt submitParams() {
        FeatureFlag flag = FeatureFlags.syncParamReporting;
        // When the flag is on, the map is turned into a URL and pinged synchronously, and the
        // pinger's result is returned. An empty map is only logged and counts as success. When the
        // flag is off, sending is handed to the executor and success is returned at once, before
        // the send has run.
        if ((Boolean) zzba.zzc().a(flag)) {
            ReportingService service = (ReportingService) this.delegate;
            ConcurrentHashMap params = (ConcurrentHashMap) this.payload;
            ParamReporter reporter = service.reporter;

            if (params.isEmpty()) {
                int level = zze.zza;
                zzo.zzd("Empty paramMap.");
                return zzt.SUCCESS;
            }
            String url = reporter.urlGenerator.generateUrl(params);
            zze.zza(url);
            return reporter.pinger.zzc(url, null);
        }
        dispatchSend();
        return zzt.SUCCESS;
    }

    public void addRequestParams(AdRequestInfo request) {
        // putParam drops empty or null values, so a missing request field leaves no key in the
        // map.
        putParam("aai", request.aai);
        putParam("request_id", request.requestId);
        putParam("ad_format", AdRequestInfo.formatName(request.adFormat));
    }

    public void putParam(String key, String value) {
        // Both key and value must be non-empty. Because ConcurrentHashMap rejects nulls, this
        // check also keeps null keys and values out of the map.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ((ConcurrentHashMap) this.payload).put(key, value);
        }
    }

    public boolean hasFlag(int flag) {
        // A key that was never set in the SparseBooleanArray reads as false.
        return ((FlagSet) this.payload).flags.get(flag);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 16 gets its own text, built from the wrapped supplier, for example
            // propagating=[X]; every other kind uses the default Object string.
            case 16: {
                FutureSupplier inner = (FutureSupplier) this.delegate;
                return "propagating=[" + inner.toString() + ']';
            }
            default:
                return super.toString();
        }
    }
}
