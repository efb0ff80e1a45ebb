/*
 * Keeps two untyped slots, source and extra, plus a kind code, and reuses them for many unrelated
 * jobs. These include a SQLite table of cache file metadata, a seek scan over MPEG program-stream
 * pack headers, parsing of transport-stream program tables, chaining asynchronous tasks one after
 * another, a soft cache of serializers, mediation ad and remote-client callbacks, and cached
 * permission checks. Each constructor fills the slots for one job, and each method casts them back
 * to that job's types, so a method only works on a holder made by the matching constructor. The
 * cache-table methods need createTable to run first, since it sets the table name that the others
 * read from extra.
 */
package unnamed;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.media3.common.C;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A method called on a holder built for a different job fails when it casts or uses source or
 * extra.
 */
public final class ObjectHolder implements SerializerCache, ConfigUpdateListenerRegistration, SuccessContinuation, SqlQuery, TimestampSearcher, RequestFactory, ValueProvider, SectionPayloadHandler, WebViewLoadListener, MediationAdLoadCallback, ResultCallback2, ValueFactory, InstanceSource {
    /**
     * Column order matters: loadMetadataMap reads cursor columns 0, 1 and 2 as name, length and
     * last touch timestamp.
     */
    public static final String[] CACHE_COLUMNS;
    /**
     * Shared instance made lazily by getInstance; its slots start null, which the permission
     * checks treat as not yet checked.
     */
    public static ObjectHolder sInstance;

    /**
     * Drops both references, including any cached snapshot or cached permission results, so the
     * next permission check runs the system check again.
     */
    public void clearRefs() {
        this.source = null;
        this.extra = null;
    }

    /**
     * Builds the unmodifiable copy of the source HashMap once and caches it in extra, so later
     * changes to the source map are not seen. Synchronized so two first callers cannot both build
     * a copy.
     */
    public synchronized Map getSnapshot() {
        if (((Map) this.extra) == null) {
            this.extra = Collections.unmodifiableMap(new HashMap((HashMap) this.source));
        }
        return (Map) this.extra;
    }

    /**
     * What this holds depends on the constructor: a database helper, a handler, a map, a callback,
     * an AtomicReference to the last queued future, or a cached Boolean, among others.
     */
    public Object source;
    /**
     * Second slot, also typed by role: the cache table name, bind arguments, a scan buffer, an
     * extension-missing flag, or another cached Boolean.
     */
    public Object extra;
    /**
     * Chooses the branch in get, deliverMessage, reportError and onHtmlLoadResult; the other
     * methods ignore it.
     */
    public final int kind;

    static {
        CACHE_COLUMNS = new String[] { "name", "length", "last_touch_timestamp" };
    }

    @Override
    public void bindArguments(SqlProgram bindings) {
        // Positions are 1-based, so element 0 is bound at position 1; a null array binds nothing.
        Object[] values = (Object[]) extra;
        if (values != null) {
            for (int i = 0, count = values.length; i < count; i++) {
                Object type = values[i];
                int position = i + 1;

                if (type == null) {
                    bindings.bindNull(position);
                } else if (type instanceof byte[]) {
                    bindings.bindBlob(position, (byte[]) type);
                } else if (type instanceof Float) {
                    bindings.bindDouble(position, (Float) type);
                } else if (type instanceof Double) {
                    bindings.bindDouble(position, (Double) type);
                } else if (type instanceof Long) {
                    bindings.bindLong(position, (Long) type);
                } else if (type instanceof Integer) {
                    bindings.bindLong(position, (Integer) type);
                } else if (type instanceof Short) {
                    bindings.bindLong(position, (Short) type);
                } else if (type instanceof Byte) {
                    bindings.bindLong(position, (Byte) type);
                } else if (type instanceof String) {
                    bindings.bindString(position, (String) type);
                } else if (type instanceof Boolean) {
                    // Booleans are stored as integers: true binds 1 and false binds 0.
                    Boolean booleanValue = (Boolean) type;
                    bindings.bindLong(position, booleanValue ? 1 : 0);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + type + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    @Override
    public SeekResult scanForPosition(SeekableInput input, long timeUs) {
        long inputPosition = input.getPosition();
        // Peeks at most 20000 bytes ahead without consuming input; for example, at position 1000
        // in a 6000-byte stream only 5000 bytes are scanned.
        int bytesToSearch = (int) Math.min(20000, input.getLength() - inputPosition);
        // extra is the reusable scan buffer, reset to the number of bytes about to be peeked.
        ParsableByteArray packet = (ParsableByteArray) this.extra;
        packet.reset(bytesToSearch);
        input.peekFully(packet.getData(), 0, bytesToSearch);

        // startPts and startPosition track the last pack whose adjusted timestamp is at or before
        // the target. rewindBytes marks the end of the last pack walked over.
        long startPts = C.TIME_UNSET;
        int startPosition = -1;
        int rewindBytes = -1;

        // Slides forward one byte at a time until a pack start code is found, so bytes between
        // packs are passed over.
        while (packet.bytesLeft() >= 4) {
            int startCode = FlagReader.readInt(packet.getPosition(), packet.getData());
            int startPtsPosition;
            // 0x1BA: pack start code
            if (startCode != 442) {
                packet.skipBytes(1);
                continue;
            }

            packet.skipBytes(4);
            // Timestamps are compared after the adjuster in source converts them, so timeUs must
            // use the same units as the adjusted value.
            long pts = ScrReader.readScrValue(packet);
            if (pts != C.TIME_UNSET) {
                long ptsTime = ((TimestampAdjuster) this.source).adjustTsTimestamp(pts);
                // A pack past the target ends the scan. With no earlier pack, result type -1
                // reports that timestamp at the scan start; otherwise type 0 points at the earlier
                // pack.
                if (ptsTime > timeUs) {
                    return startPosition == -1
                            ? new SeekResult(-1, ptsTime, inputPosition)
                            : new SeekResult(0, C.TIME_UNSET, inputPosition + startPosition);
                } else if (100000 + ptsTime > timeUs) {
                    // A pack within 100000 of the target is close enough and is returned directly
                    // as type 0. For example, with a target of 1,000,000, a pack at 950,000
                    // matches, while one at 850,000 becomes the new candidate and the scan goes
                    // on.
                    return new SeekResult(0, C.TIME_UNSET, inputPosition + packet.getPosition());
                }
                startPosition = packet.getPosition();
                startPts = ptsTime;
            }

            // Any truncated header from here on moves the position to the buffer limit, which ends
            // the outer loop, and records that limit in rewindBytes.
            int backsearchPosition = packet.limit();
            if (packet.bytesLeft() < 10) {
                packet.setPosition(backsearchPosition);
                rewindBytes = packet.getPosition();
                continue;
            }

            // Skips the rest of the pack header up to its stuffing byte, whose low three bits give
            // a stuffing length of 0 to 7.
            packet.skipBytes(9);
            int stuffingLength = packet.readUnsignedByte() & 7;
            if (packet.bytesLeft() < stuffingLength) {
                packet.setPosition(backsearchPosition);
                rewindBytes = packet.getPosition();
                continue;
            }

            packet.skipBytes(stuffingLength);
            if (packet.bytesLeft() < 4) {
                packet.setPosition(backsearchPosition);
                rewindBytes = packet.getPosition();
                continue;
            }

            int nextStartCode = FlagReader.readInt(packet.getPosition(), packet.getData());
            // 0x1BB: system header start code
            if (nextStartCode == 443) {
                packet.skipBytes(4);
                // An optional system header is skipped whole, using its 2-byte length field.
                int systemHeaderLength = packet.readUnsignedShort();
                if (packet.bytesLeft() < systemHeaderLength) {
                    packet.setPosition(backsearchPosition);
                    rewindBytes = packet.getPosition();
                    continue;
                }
                packet.skipBytes(systemHeaderLength);
            }

            // Skip PES packets until the next pack header or program end code (0x1B9).
            while (packet.bytesLeft() >= 4) {
                startPtsPosition = FlagReader.readInt(packet.getPosition(), packet.getData());
                // Stops at the next pack header, at the end code, or at any word whose top three
                // bytes are not the 00 00 01 start-code prefix.
                if (startPtsPosition == 442
                        || startPtsPosition == 441
                        || (startPtsPosition >>> 8) != 1) {
                    break;
                }
                packet.skipBytes(4);
                if (packet.bytesLeft() < 2) {
                    packet.setPosition(backsearchPosition);
                    break;
                }
                // Each PES packet is jumped over by its 2-byte length, clamped to the buffer
                // limit, so a packet running past the peeked bytes ends the scan.
                int pesPacketLength = packet.readUnsignedShort();
                packet.setPosition(Math.min(packet.limit(), packet.getPosition() + pesPacketLength));
            }

            // The position after this pack's packets becomes the resume point used if no later
            // pack passes the target.
            rewindBytes = packet.getPosition();
        }

        // Running out of bytes with only earlier packs seen returns type -2, with the last
        // candidate timestamp and the end of the last walked pack. If no pack had a timestamp, the
        // result is NO_TIMESTAMP.
        if (startPosition != -1) {
            long pts = startPts;
            long startPosition1 = inputPosition + rewindBytes;
            return new SeekResult(-2, pts, startPosition1);
        } else {
            return SeekResult.NO_TIMESTAMP;
        }
    }

    @Override
    public void onReceive(TimeAdjuster adjuster, OutputSink output, TrackIdSource idSource) {
    }

    /**
     * Queues callable to run only after the previously submitted task's future completes. It does
     * this by swapping a new PendingFuture into the AtomicReference in source and listening on the
     * old one.
     */
    public ListenableFuture submitAsync(AsyncSupplier callable, Executor executor) {
        // Throws NullPointerException at once if executor is null.
        executor.getClass();
        SequencedExecutor taskExecutor = new SequencedExecutor(RunState.NOT_RUN);
        taskExecutor.sequencer = this;
        taskExecutor.delegate = executor;
        ChainedTask task = new ChainedTask(taskExecutor, callable, 8, false);
        PendingFuture newFuture = new PendingFuture();
        // getAndSet makes this call the new tail, so the next submission waits behind it. The
        // first call waits on the initial future set by the single-int constructor.
        ListenableFuture listenableFuture =
                (ListenableFuture) ((AtomicReference) this.source).getAndSet(newFuture);
        TrustedTask trustedTask = new TrustedTask();
        trustedTask.task = new CallableWrapper(trustedTask, task);
        listenableFuture.addListener(trustedTask, taskExecutor);
        // Callers get a view whose cancellation is not passed on to trustedTask.
        ListenableFuture e = FutureUtils.nonCancellationPropagating(trustedTask);
        TaskRunnable6 taskRunnable6 = new TaskRunnable6(trustedTask, newFuture, listenableFuture, e, taskExecutor, 2);
        // The same TaskRunnable6, which also holds the new and previous futures, listens on both
        // the returned view and the task.
        e.addListener(taskRunnable6, DirectExecutor.INSTANCE);
        trustedTask.addListener(taskRunnable6, DirectExecutor.INSTANCE);
        return e;
    }

    @Override
    public Object onSuccess(Object object) {
        // A null mapper counts as a failed load: the callback gets a failure message and null is
        // returned.
        AdLoadCallbackProxy callback = (AdLoadCallbackProxy) this.source;
        UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) object;
        if (unifiedNativeAdMapper == null) {
            zzo.zzi(
                    "Adapter incorrectly returned a null ad. The"
                            + " onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                callback.reportFailureMessage("Adapter returned null.");
            } catch (RemoteException e) {
                zzo.zzg("", e);
            }
            return null;
        }
        // A RemoteException from the callback is caught here, so a failed remote call does not
        // stop the adapter wrapper in extra from being returned.
        try {
            callback.onNativeAdLoaded(new NativeAdMapperWrapper(unifiedNativeAdMapper));
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
        return new AdapterWrapper((MediationAdapter) this.extra);
    }

    @Override
    public RequestTemplate newRequest(ParamValue value) {
        // Puts value under the key held in extra on the result of copy(), so each call starts from
        // the template in source.
        RequestTemplate e = ((RequestTemplate) this.source).copy();
        String str = (String) this.extra;
        e.put(str, value);
        return e;
    }

    public void notifySizeChanged(VideoSize videoSize) {
        // With no handler, the size change is dropped; otherwise it is posted to the handler
        // rather than delivered on the calling thread.
        Handler handler = (Handler) this.source;
        if (handler == null) {
            return;
        }
        handler.post(new DispatchRunnable(6, this, videoSize));
    }

    @Override
    public void onFailure(AdError adError) {
        // Forwards the converted error through the callback in source; a RemoteException is caught
        // and not rethrown.
        try {
            ((AdLoadCallbackProxy) this.source).reportFailure(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    public ContainerExtractor createExtractor(Object... args) {
        Constructor constructor;
        // extra is both the lock and a flag set after a ClassNotFoundException. A missing
        // extension class is therefore looked up only once, and later calls return null straight
        // away.
        synchronized (this.extra) {
            if (!((AtomicBoolean) this.extra).get()) {
                try {
                    constructor = ((IndexedEvent) this.source).loadConstructor();
                } catch (ClassNotFoundException e) {
                    // Extension not present.
                    ((AtomicBoolean) this.extra).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Any other loading failure is rethrown unchecked rather than treated as
                    // absent.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }

        if (constructor == null) {
            return null;
        }
        // Construction errors are logged and give null, the same result as a missing extension.
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            ErrorLog.logError("Unexpected error creating extractor", e);
            return null;
        }
    }

    @Override
    public Object get() {
        // Kind 11 builds a ContextService from the held context and a StateStore from the provider
        // in extra. Every other kind assembles an AssembledService from the component provided by
        // source and the provider in extra.
        switch (this.kind) {
            case 11: {
                Context context = (Context) ((ContextHolder) this.source).context;
                StateStore store = (StateStore) ((InstanceProvider) this.extra).get();
                return new ContextService(context, store);
            }
            default: {
                TypedFactory factory = new TypedFactory(29);
                TypedConverter converter = new TypedConverter(27);
                Object component = ((ComponentProvider) this.source).get();
                ComponentProvider provider = (ComponentProvider) this.extra;
                return new AssembledService(factory, converter, DefaultOptions.INSTANCE, (Component) component, provider);
            }
        }
    }

    /**
     * The table name is the fixed prefix plus the hex form of uid; for example, uid 255 gives the
     * suffix ff. It is stored in extra first, so the other cache methods can use it even when no
     * rebuild is needed.
     */
    public void createTable(long uid) throws CacheDatabaseException {
        CacheDatabaseHelper databaseProvider = (CacheDatabaseHelper) this.source;
        try {
            String hexUid = Long.toHexString(uid);
            this.extra = "ExoPlayerCacheFileMetadata" + hexUid;
            // When the recorded version for this uid is not 1, the version is written and the
            // table is dropped and recreated in one transaction. Existing rows are lost, and a
            // failure rolls back all three steps.
            if (SchemaVersions.getVersion(databaseProvider.getReadableDatabase(), 2, hexUid) != 1) {
                SQLiteDatabase writableDatabase = databaseProvider.getWritableDatabase();
                writableDatabase.beginTransactionNonExclusive();
                try {
                    SchemaVersions.setVersion(writableDatabase, 2, hexUid);
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + this.extra);
                    writableDatabase.execSQL(
                            "CREATE TABLE "
                                    + this.extra
                                    + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,"
                                    + "last_touch_timestamp INTEGER NOT NULL)");
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        } catch (SQLException e) {
            // A SQLException from any step is rethrown as CacheDatabaseException.
            throw new CacheDatabaseException(e);
        }
    }

    public HashMap loadMetadataMap() throws CacheDatabaseException {
        try {
            // createTable must have run first to set the table name.
            Assertions.checkNotNull((String) this.extra);
            SQLiteDatabase readableDatabase = ((CacheDatabaseHelper) this.source).getReadableDatabase();
            Cursor query = readableDatabase.query((String) this.extra, CACHE_COLUMNS, null, null, null, null, null);

            // try-with-resources closes the cursor on both the return and an exception.
            try (Cursor cursor = query) {
                // The map is presized to the row count; a row with a null name fails the
                // assertion.
                HashMap metadata = new HashMap<>(cursor.getCount());
                while (true) {
                    if (cursor.moveToNext()) {
                        String name = Assertions.checkNotNull(cursor.getString(0));
                        long length = cursor.getLong(1);
                        long lastTouchTimestamp = cursor.getLong(2);
                        FileMetadata cacheFileMetadata = new FileMetadata(length, lastTouchTimestamp);
                        metadata.put(name, cacheFileMetadata);
                    } else {
                        return metadata;
                    }
                }
            }
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    public void insertRow(long length, long lastTouchTimestamp, String name) throws CacheDatabaseException {
        Assertions.checkNotNull((String) this.extra);
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) this.source).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("length", length);
            contentValues.put("last_touch_timestamp", lastTouchTimestamp);
            // Because name is the primary key, replaceOrThrow overwrites any row with the same
            // name rather than adding a duplicate.
            writableDatabase.replaceOrThrow((String) this.extra, null, contentValues);
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    @Override
    public void remove() {
        ConfigRealtimeHandler configRealtimeHandler = (ConfigRealtimeHandler) this.extra;
        ConfigUpdateListener configUpdateListener = (ConfigUpdateListener) this.source;
        // The removal happens while holding the handler's monitor, so it cannot interleave with
        // other code synchronized on the same handler.
        synchronized (configRealtimeHandler) {
            configRealtimeHandler.a.remove(configUpdateListener);
        }
    }

    public void deleteKeys(Set keys) throws CacheDatabaseException {
        Assertions.checkNotNull((String) this.extra);
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) this.source).getWritableDatabase();
            // All deletes share one transaction: if any of them throws, setTransactionSuccessful
            // is skipped and none are kept. An empty set commits an empty transaction.
            writableDatabase.beginTransactionNonExclusive();
            try {
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String[] strArr = {key};
                    writableDatabase.delete((String) this.extra, "name = ?", strArr);
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        } catch (SQLException e) {
            throw new CacheDatabaseException(e);
        }
    }

    /**
     * The second argument is ignored.
     */
    public ObjectHolder(int kind, Object unused, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Sets up state by kind. Kind 10 gets an empty HashMap for getSnapshot, kind 20 gets a byte
     * stream with a DataOutputStream writing into it, and any other kind gets the future chain and
     * StateStore used by submitAsync.
     */
    public ObjectHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.source = new HashMap<>();
                return;
            case 20: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.source = stream;
                this.extra = new DataOutputStream(stream);
                return;
            }
            default:
                this.source = new AtomicReference<>(ImmediateFuture.VOID_FUTURE);
                this.extra = new StateStore(16);
                return;
        }
    }

    /**
     * Leaves both slots null, the unchecked state that hasNetworkPermission and
     * hasWakeLockPermission expect; flag is ignored.
     */
    public ObjectHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public static synchronized ObjectHolder getInstance() {

        // Synchronized on the class, so two first callers cannot both create an instance.
        if (sInstance == null) {
            sInstance = new ObjectHolder(0, false);
        }

        return sInstance;
    }

    @Override
    public Serializer resolveFactory(TypeKey key) {
        // Looks up the per-class SoftEntry for key's Java class; value.getClass() throws
        // NullPointerException if none is returned.
        Object value = ((ClassValueCache) this.extra).get(StringCodec.javaClassOf(key));
        value.getClass();
        SoftEntry entry = (SoftEntry) value;
        // Double-checked creation of the softly cached serializer.
        Object v1 = entry.reference.get();
        // If the collector has cleared the soft reference, a new serializer is made from the
        // function in source and cached again. The re-read inside the lock stops two threads from
        // both building one.
        if (v1 == null) {
            synchronized (entry) {
                v1 = entry.reference.get();
                if (v1 == null) {
                    v1 = new CacheEntry((Serializer) ((
                            Function) this.source).invoke(key));
                    entry.reference = new SoftReference(v1);
                }
            }
        }
        return ((CacheEntry) v1).serializer;
    }

    /**
     * Kind 3 serializer cache backed by a fresh ClassValueCache.
     */
    public ObjectHolder(Function source) {
        this(3, source, new ClassValueCache());
    }

    public ObjectHolder(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    public ObjectHolder(Provider source) {
        this(12, source, StringBuilderHelper.create());
    }

    /**
     * Kind 13 holder for scanForPosition; the empty buffer is reset on each scan.
     */
    public ObjectHolder(TimestampAdjuster source) {
        this(13, source, new ParsableByteArray());
    }

    public ObjectHolder(ThreadPoolExecutor source) {
        this(14, source, new ExecutorState(0));
    }

    /**
     * extra stays null until createTable sets the table name.
     */
    public ObjectHolder(CacheDatabaseHelper databaseProvider) {
        this(1, databaseProvider, null);
    }

    public ObjectHolder(EditText source) {
        // Registers the watcher, then installs a shared editable factory that is created once,
        // with a double check under WatcherEditableFactory.LOCK.
        this(7, source, new EditTextWatcher(source));
        source.addTextChangedListener((EditTextWatcher) this.extra);
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // A failed class lookup is swallowed, which leaves watcherClass unset but
                        // still installs the factory.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        source.setEditableFactory(WatcherEditableFactory.instance);
    }

    public ObjectHolder(IndexedEvent source) {
        this(6, source, new AtomicBoolean(false));
    }

    public ObjectHolder(SessionCallback extra) {
        this(19, null, extra);
    }

    public ObjectHolder(TransportStreamExtractor extractor) {
        // The 4-byte BitReader is reused for every program entry in consumeSection.
        this(21, new BitReader(new byte[4], 4), extractor);
    }

    public ObjectHolder(Handler handler, VideoRendererListener videoRendererListener) {
        kind = 17;
        // checkNotNull rejects a null handler for this kind.
        source = Assertions.checkNotNull(handler);
        extra = videoRendererListener;
    }

    public ObjectHolder(WorkDatabase_Impl source) {
        this(18, source, new WorkEntityAdapter(source, 3));
    }

    /**
     * service is not kept; only the request and client are stored, for deliverMessage and
     * reportError.
     */
    public ObjectHolder(BinderService service, ClientProxy client, zzcbq request) {
        kind = 28;
        source = request;
        extra = client;
    }

    @Override
    public void consumeSection(ParsableBuffer data) {
        TransportStreamExtractor extractor = (TransportStreamExtractor) this.extra;
        // A section is parsed only if its first byte is 0 and its next byte has the high bit set;
        // anything else is ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the rest of the header; each remaining group of 4 bytes is read as one program
        // entry.
        data.skipBytes(6);
        int programCount = data.bytesLeft() / 4;

        for (int i = 0; i < programCount; i++) {
            BitReader personaReader = (BitReader) this.source;
            data.readBytes(0, 4, personaReader.data);
            personaReader.setPosition(0);
            // For example, the entry 00 01 E1 00 reads program 1, skips three bits, and gives PID
            // 0x100, which is 256.
            int programNumber = personaReader.readBits(16);
            personaReader.skipBits(3);
            // Program 0 entries are skipped. Any other program gets a ProgramMapReader for its PID
            // unless a reader already exists, so a repeated table adds none twice.
            if (programNumber == 0) {
                personaReader.skipBits(13);
            } else {
                int pid = personaReader.readBits(13);
                if (extractor.sectionReaders.get(pid) == null) {
                    SectionReader tsPayloadReader =
                            new SectionReader(new ProgramMapReader(extractor, pid));
                    extractor.sectionReaders.put(pid, tsPayloadReader);
                }
            }
        }

        // Once all entries are handled, the reader registered under PID 0 is removed.
        extractor.sectionReaders.remove(0);
    }

    @Override
    public void resetBuffer() {
        ((ParsableByteArray) this.extra).reset(Util.EMPTY_BYTE_ARRAY);
    }

    /**
     * Note the argument order: extra comes before source, unlike the other constructors.
     */
    public ObjectHolder(Object extra, Object source, int kind, boolean flag) {
        this.kind = kind;
        this.extra = extra;
        this.source = source;
    }

    @Override
    public String getLabel() {
        return (String) this.source;
    }

    @Override
    public Object createWebViewInfo() {
        VersionInfoParcel versionInfoParcel = (VersionInfoParcel) this.source;
        // The version string joins the two numbers with a dot; for example, 12 and 345 give
        // 12.345, and the builder is sized to exactly its 6 characters.
        int i = versionInfoParcel.buddyApkVersion;
        int i2 = versionInfoParcel.clientJarVersion;
        StringBuilder sb =
                new StringBuilder(String.valueOf(i).length() + 1 + String.valueOf(i2).length());
        sb.append(i);
        sb.append(".");
        sb.append(i2);
        String sb2 = sb.toString();
        boolean isTextEmpty = TextUtils.isEmpty("Google");
        if (isTextEmpty) {
            Logger2.log("Name is null or empty");
            return null;
        } else if (TextUtils.isEmpty(sb2)) {
            Logger2.log("Version is null or empty");
            return null;
        } else {
            PartnerInfo parsedVersion = new PartnerInfo("Google", sb2);
            WebView webView = (WebView) this.extra;
            return new WebViewAdSession(parsedVersion, webView);
        }
    }

    @Override
    public void deliverMessage(Object message) {
        // Kind 24 passes the message to the receiver in source. Other kinds send it as a string
        // with the request in a parcel under transaction code 1, and drop it when no client is
        // stored.
        switch (this.kind) {
            case 24: {
                ((ValueReceiver) this.source).receive(message);
                break;
            }
            default: {
                RemoteProxy client = (ClientProxy) this.extra;
                String str = (String) message;
                if (client != null) {
                    try {
                        zzcbq request = (zzcbq) this.source;
                        Parcel parcel = client.obtainRequest();
                        parcel.writeString(str);
                        ParcelHelper.writeParcelable(parcel, request);
                        client.sendTransaction(1, parcel);
                        break;
                    } catch (RemoteException ex) {
                        zze.zzb("Service can't call client", ex);
                        break;
                    }
                }
            }
        }
    }

    public boolean hasNetworkPermission(Context context) {

        // extra caches the permission result, with null meaning not yet checked, so the system
        // check runs once per holder until clearRefs.
        if (((Boolean) this.extra) == null) {
            this.extra =
                    context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                            PackageManager.PERMISSION_GRANTED;
        }

        // The debug message is written on every call while the permission is missing, not only on
        // the first.
        if (!(Boolean) this.extra && Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Missing Permission: " + Manifest.permission.ACCESS_NETWORK_STATE +
                    " this should normally be included by the manifest merger, but may needed " +
                    "to be manually added to your manifest");
        }
        return (Boolean) this.extra;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Same pattern as hasNetworkPermission but cached in source, so both checks can share one
        // holder.
        if (((Boolean) this.source) == null) {
            this.source =
                    context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) ==
                            PackageManager.PERMISSION_GRANTED;
        }
        if (!(Boolean) this.source && Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Missing Permission: " + Manifest.permission.WAKE_LOCK +
                    " this should normally be included by the manifest merger, but may needed " +
                    "to be manually added to your manifest");
        }
        return (Boolean) this.source;
    }

    @Override
    public void reportError(Throwable e) {
        // Kind 24 only notifies the FailureNotifier in extra and drops the throwable. Other kinds
        // send it in a parcel under transaction code 2.
        switch (this.kind) {
            case 24 -> ((FailureNotifier) this.extra).notifyFailure();
            default -> {
                RemoteProxy client = (ClientProxy) this.extra;
                if (client != null) {
                    try {
                        com.google.android.gms.ads.internal.util.zzba errorParcel = com.google.android.gms.ads.internal.util.zzba.zza(e);
                        Parcel parcel = client.obtainRequest();
                        ParcelHelper.writeParcelable(parcel, errorParcel);
                        client.sendTransaction(2, parcel);
                    } catch (RemoteException ex) {
                        zze.zzb("Service can't call client", ex);
                    }
                }
            }
        }
    }

    @Override
    public Task then(Object appSettings) {
        AppSettings settings = (AppSettings) appSettings;
        CrashContext crashContext = (CrashContext) this.extra;
        CrashlyticsController crashlyticsController = crashContext.controller;
        String str = null;
        // Null settings skip sending and resolve at once with null.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send " + "reports at crash time.", null);
            return Tasks.forResult(null);
        }

        Task task = CrashlyticsController.a(crashlyticsController);
        ReportUploader command = crashlyticsController.m;
        SerialExecutor serialExecutor = crashlyticsController.e.a;
        // The id in source is passed only when sendWithId is set; otherwise sendReports gets null.
        if (crashContext.sendWithId) {
            str = (String) this.source;
        }
        // The returned task finishes when both the task from CrashlyticsController.a and the
        // report sending have finished.
        return Tasks.whenAll(task, command.sendReports(str, serialExecutor));
    }

    @Override
    public void onHtmlLoadResult(boolean supported, int errorCode, String description, String failingUrl) {
        // Kind 26 sends an htmlLoaded message with the id from extra, whatever the result. Other
        // kinds complete or fail the LoadFuture in extra.
        switch (this.kind) {
            case 26 -> {
                HashMap message = MapUtils.mapOf("messageType", "htmlLoaded");
                message.put("id", (String) ((Map) this.extra).get("id"));
                ((HtmlBridge) this.source).messenger.sendMessage(message);
            }
            default -> {
                LoadFuture loadFuture = (LoadFuture) this.extra;
                if (supported) {
                    // The end-of-load mark is recorded only when the flag is on, and always before
                    // the future completes.
                    if (((Boolean) zzba.zzc().a(FeatureFlags.LOG_LOAD_HTML_END)).booleanValue()) {
                        RenderingTimer.mark("rendering-webview-load-html-end", (TimingContext) this.source);
                    }
                    loadFuture.complete(null);
                    return;
                }
                String concat =
                        "Ad Web View failed to load. Error code: "
                                + errorCode
                                + ", Description: "
                                + description
                                + ", Failing URL: "
                                + failingUrl;
                // The failure message carries the error code, the description and the failing URL.
                loadFuture.fail(new Exception(concat));
            }
        }
    }

}
