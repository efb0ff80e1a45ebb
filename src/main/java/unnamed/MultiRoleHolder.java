/*
 * Holds one `payload` object whose kind is fixed by the integer `type` or by the constructor used,
 * and routes many unrelated callback interfaces to it. Those roles include forwarding view-parent
 * calls to an ad frame layout, rewriting a protobuf request, peeking ID3 tags at the start of a
 * media stream, posting network responses on a Handler, recording consent sources in an EnumMap,
 * posting an ad session start, and streaming a file download into a RandomAccessFile. Each method
 * casts `payload` to the type it expects, so it works only on a holder built with the matching
 * constructor or type code; any other holder fails with ClassCastException. `type` picks the
 * branch in get, toString, onError, onSuccess and receive.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;

import com.bytedance.sdk.component.wt.tz.uyn;
import com.bytedance.sdk.component.wt.tz.wt_2;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzt;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Implements every listener and callback interface at once so that one instance can be handed to
 * any of them; which calls are valid depends on what `payload` holds.
 */
public final class MultiRoleHolder implements AdComponentViewParentApi, RequestMutator, CallInvoker, ViewCommand,
        ViewAction, com.bytedance.sdk.component.wt.tz.ms, ValueProvider, ValueReceiver, ResultCallback,
        PlatformContextFactory, TargetListener, zzg, DelegateListener {
    /**
     * Lazily created by getInstance with type 0, which reaches the constructor's default branch,
     * so its payload is a single-thread executor used by scheduleSessionStart.
     */
    public static MultiRoleHolder instance;
    /**
     * Used by the type 1 constructor whenever the reflective provider lookup throws for any
     * reason.
     */
    public static final DefaultPrefsProvider fallbackFactory;
    /**
     * Fixed at construction; the dedicated constructors set 4, 13, 19, 20 or 28 themselves, and
     * the int constructors take it from the caller.
     */
    public final int type;
    /**
     * Untyped on purpose: each method casts it to the one type it needs, and the constructors are
     * the only places that choose that type.
     */
    public Object payload;

    static {
        fallbackFactory = new DefaultPrefsProvider(1);
    }

    /**
     * Types 1, 3, 8, 17, 21 and 28 get a fresh payload of their own kind, and every other code
     * gets a new single-thread executor. For example, type 8 gets a 10-byte ParsableByteArray,
     * which is the header scratch buffer that readId3Metadata expects. Type 17 gets the
     * ParsableBytes that decodeId3Tag uses.
     */
    public MultiRoleHolder(int type) {
        this.type = type;
        switch (type) {
            case 1: {
                PrefsProvider prefsProvider;
                try {
                    // Looks up a static getInstance by name, so the code does not need that class
                    // at compile time; a missing class or method, or a failed cast, drops into the
                    // catch.
                    Class<?> cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    Method method = cls.getDeclaredMethod("getInstance", new Class[0]);
                    Object obj = method.invoke(null, new Object[0]);
                    prefsProvider = (PrefsProvider) obj;
                } catch (Exception e) {
                    prefsProvider = fallbackFactory;
                }
                // The default provider comes first and the looked-up provider or the fallback
                // second; the composite receives both in that order.
                PrefsProvider[] providers = {DefaultPrefsProvider.DEFAULT, prefsProvider};
                CompositePrefsProvider compositeProvider = new CompositePrefsProvider();
                compositeProvider.providers = providers;
                Charset charset = ProtoCharsets.charset;
                payload = compositeProvider;
                return;
            }
            case 3:
                payload = new CopyOnWriteArrayList();
                return;
            case 8:
                payload = new ParsableByteArray(10);
                return;
            case 17:
                payload = new ParsableBytes(10);
                return;
            case 21:
                payload = new AtomicBoolean(false);
                return;
            case 28:
                payload = new EnumMap(ConsentType.class);
                return;
            default:
                payload = Executors.newSingleThreadExecutor();
                return;
        }
    }

    /**
     * Synchronizing on the class means concurrent first calls still create exactly one instance.
     */
    public static MultiRoleHolder getInstance() {
        synchronized (MultiRoleHolder.class) {
            if (instance == null) {
                instance = new MultiRoleHolder(0);
            }
            return instance;
        }
    }

    /**
     * Posts the JSON body with an sdk-key header and returns true only for HTTP 200. Any other
     * status is logged as an error and gives false. Any exception also gives false; an
     * InterruptedIOException is logged only as a warning. Once the connection is open, the finally
     * block disconnects it on every path.
     */
    public static boolean sendAdSessionStart(JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("https://ctrl-ads.bytebrew.io/api/ads/startads").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; utf-8");
            connection.setRequestProperty("Accept", "application/json");
            boolean initialized = ByteBrewConfig.initialized;
            String sdkKey;
            // Reads the key under the config class's lock, so it sees a value written under that
            // same lock.
            synchronized (ByteBrewConfig.class) {
                sdkKey = ByteBrewConfig.sdkKey;
            }
            connection.setRequestProperty("sdk-key", sdkKey);
            // The writer has no charset argument, so it encodes with the platform default.
            // Try-with-resources closes it, finishing the request body, before the status is asked
            // for.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream())) {
                outputStreamWriter.write(body.toString());
                outputStreamWriter.flush();
            }
            connection.connect();
            // getResponseCode sends the request if needed and blocks until the status line
            // arrives.
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                return true;
            }
            Log.e("ByteBrewAdsInitializer", "Failed to send ad session start: " + responseCode);
            return false;
        } catch (Exception e) {
            if (e instanceof InterruptedIOException) {
                Log.w("ByteBrewAdsInitializer", "Ad session start send interrupted: " + e.getMessage());
            } else {
                Log.e("ByteBrewAdsInitializer", "Error sending ad session start", e);
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private final void ignoreError(Throwable th) {
    }

    @Override
    public void bindViewModel(RequestProtoBuilder requestBuilder) {
        // Copies the response value held in the payload into request.info.detail.value. Protobuf
        // messages are immutable, so the method rebuilds from the inside out: first detail, then
        // info with the new detail, then the request with the new info.
        ProtoBuilder infoBuilder = (RequestInfoProtoBuilder) ((RequestProto) requestBuilder.instance).getInfo().toBuilder();
        ProtoBuilder detailBuilder = (RequestDetailProtoBuilder) ((RequestProto) requestBuilder.instance).getInfo()
                .getDetail().toBuilder();
        String value = ((ResponseData) ((AdResponse) payload).body.data).value;
        // copyOnWrite gives each builder its own instance before the setter runs, so the message
        // the builder started from is not changed.
        detailBuilder.copyOnWrite();
        ((RequestDetailProto) detailBuilder.instance).setValue(value);
        infoBuilder.copyOnWrite();
        ((RequestInfoProto) infoBuilder.instance).setDetail((RequestDetailProto) detailBuilder.build());
        requestBuilder.copyOnWrite();
        ((RequestProto) requestBuilder.instance).setInfo((RequestInfoProto) infoBuilder.build());
    }

    @Override
    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        // Each of these view-parent callbacks forwards its arguments unchanged to the frame layout
        // held in the payload, through that class's static accessor of the matching access$ name.
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) payload, view, i, layoutParams);
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) payload, view);
    }

    /**
     * The target index comes from the view passed in; for example, current item 3 gives 2. The
     * call is made on the pager held by the payload's accessibility object. e runs only when that
     * pager's t is set. The method returns true either way.
     */
    @Override
    public boolean selectPreviousPage(View view) {
        androidx.viewpager2.widget.b pager = (androidx.viewpager2.widget.b) view;
        PagerAccessibility accessibility = (PagerAccessibility) this.payload;
        int previousItem = pager.getCurrentItem() - 1;
        androidx.viewpager2.widget.b targetPager = (androidx.viewpager2.widget.b) accessibility.pager;
        if (targetPager.t) {
            targetPager.e(previousItem, true);
        }
        return true;
    }

    /**
     * Encodes obj as JSON with the encoders and null handling of the JsonEncoderConfig payload. An
     * IOException is swallowed, and whatever text was written before it is returned, possibly
     * empty.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.payload;
            JsonObjectEncoder encoder = new JsonObjectEncoder(stringWriter, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoder.encode(obj);
            encoder.finish();
            // Flushing the encoder's writer pushes any buffered output into the StringWriter
            // before its text is read.
            encoder.writer.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * Sets the target, optionally shares session state with it, and calls onAttached, all under
     * the session lock. Because clearListener takes the same lock, a clear cannot slip in between
     * these steps.
     */
    @Override
    public void attachTarget(Target target) {
        TargetSession session = (TargetSession) this.payload;
        NativeTarget nativeTarget = (NativeTarget) target;
        synchronized (session) {
            session.target = nativeTarget;
            // The state object is shared with the target only while the TARGET_STATE_SHARING flag
            // reads true; otherwise the target keeps its own settings state.
            if (((Boolean) zzba.zzc().getValue(FeatureFlags.TARGET_STATE_SHARING)).booleanValue()) {
                nativeTarget.settings.state = session.state;
            }
            session.target.onAttached();
        }
    }

    @Override
    public Object invokeCallback(CallRequest request) {
        // Passes the request straight to the callback function held in the payload and returns its
        // result.
        return ((CallbackFunction) payload).invoke(request);
    }

    @Override
    public Object get() {
        // Type 5 builds a new component from the held context on each call. Every other type
        // returns the package name of the context supplied by the ContextProvider payload.
        switch (this.type) {
            case 5: {
                ContextHolder contextHolder = (ContextHolder) payload;
                Context context = (Context) contextHolder.context;
                MultiRoleCallback callback = new MultiRoleCallback(29);
                MultiRoleAction action = new MultiRoleAction(27);
                return new MultiRoleComponent(13, context, callback, action);
            }
            default: {
                String packageName = ((Context) ((ContextProvider) payload).get()).getPackageName();
                // A null package name is reported through ErrorLog and then still returned as
                // null, not thrown.
                if (packageName == null) {
                    ErrorLog.report("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            }
        }
    }

    /**
     * Reads consecutive ID3 tags from the current peek position. Only the first tag is decoded;
     * later tags are only skipped. Afterwards the peek position is reset and then advanced past
     * every tag seen, so the next peek starts right after the tags. Returns null when the input
     * does not begin with a tag.
     */
    public Metadata readId3Metadata(PeekableInput input, FramePredicate framePredicate) {
        ParsableByteArray scratch = (ParsableByteArray) this.payload;
        Metadata metadata = null;
        int peekedId3Bytes = 0;
        while (true) {
            try {
                // keeps the EOFException catch legal, as peekFully declares no checked exception
                if (false) {
                    throw (EOFException) null;
                }
                // Each round peeks exactly one 10-byte tag header into the scratch array; running
                // out of input before 10 bytes ends the search.
                input.peekFully(scratch.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // When the first three bytes differ from the marker 4801587, no further tag follows
            // and the loop stops.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version, revision and flag bytes to reach the four-byte size, which is
            // synchsafe (7 bits per byte). For example, bytes 0,0,2,1 give 2*128+1 = 257.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            // The size field excludes the 10-byte header, so a size of 257 gives tagLength 267.
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] tagData = peekTagData(input, scratch.getData(), tagLength);
                metadata = new Id3MetadataReader(framePredicate).decode(tagLength, tagData);
            } else {
                // For tags after the first, the peek position already sits past the header, so
                // only the frame bytes are skipped.
                input.advancePeekPosition(framesLength);
            }
            // Accumulated across every tag so that the final advance lands just past the last tag.
            peekedId3Bytes += tagLength;
        }
        input.resetPeekPosition();
        input.advancePeekPosition(peekedId3Bytes);
        return metadata;
    }

    /**
     * Returns the whole tag, reusing the 10 header bytes already peeked and peeking the rest. The
     * buffer starts at min(tagLength, 4096) bytes and doubles when full, capped at tagLength. For
     * tagLength 10000 it holds 4096 bytes, grows to 8192 and then to 10000, peeking 4086, 4096 and
     * 1808 bytes.
     */
    private static byte[] peekTagData(PeekableInput input, byte[] header, int tagLength) {
        byte[] tagData = Arrays.copyOf(header, Math.min(tagLength, 4096));
        int filled = 10;
        while (filled < tagLength) {
            if (filled == tagData.length) {
                // Doubling is computed as a long so that 2*filled cannot overflow int before it is
                // capped at tagLength.
                tagData = Arrays.copyOf(tagData, (int) Math.min((long) tagLength, 2L * filled));
            }
            int chunk = tagData.length - filled;
            input.peekFully(tagData, filled, chunk);
            filled += chunk;
        }
        return tagData;
    }

    /**
     * Writes value as a protobuf group: a start-group tag (wire type 3), the message fields
     * through the schema, then an end-group tag (wire type 4) with the same field number. The
     * schema writes through output.writer, which the ProtoOutput constructor sets to this holder.
     */
    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        ProtoOutput output = (ProtoOutput) this.payload;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Like readId3Metadata, but it also decodes the first tag's frames inline and can find tags
     * that do not start at the current position. It slides a 10-byte window forward one byte at a
     * time until a tag, an MPEG audio frame header, the end of input or maxSearchBytes stops it.
     * On every exit the peek position is reset and then advanced past the tags already counted.
     */
    public Id3Metadata decodeId3Tag(ExtractorSource input, Id3FramePredicate framePredicate, int maxSearchBytes)
            throws IOException {
        ParsableBytes scratch = (ParsableBytes) this.payload;
        int peekedId3Bytes = 0;
        Id3Metadata metadata = null;
        // looks for consecutive ID3 tags, sliding a 10-byte header window one byte at a time
        while (true) {
            int searchedBytes = 0;
            while (true) {
                // The window lives in a 20-byte array. Step 0 peeks 10 bytes into indices 0 to 9,
                // and each later step peeks one byte at index windowOffset+9. For example, step 1
                // fills index 10 and uses the window 1..10, and step 9 uses 9..18.
                int windowOffset = searchedBytes % 10;
                int frameHeaderSize = 10;
                int headerPosition;
                if (windowOffset == 0) {
                    // Every tenth step the 9 newest bytes are moved from indices 10..18 down to
                    // 0..8, so the next byte lands at index 9 and the window is back at indices
                    // 0..9.
                    if (searchedBytes != 0) {
                        byte[] data = scratch.data;
                        System.arraycopy(data, 10, data, 0, 9);
                    }
                    headerPosition = 0;
                } else {
                    headerPosition = windowOffset;
                }
                int readLength;
                if (searchedBytes == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    byte[] data = scratch.data;
                    windowOffset += 10;
                    input.peekFully(windowOffset - readLength, readLength, data);
                } catch (EOFException e) {
                    input.resetPeekPosition();
                    input.advancePeekPosition(peekedId3Bytes);
                    return metadata;
                }
                scratch.setPosition(headerPosition);
                scratch.setLimit(windowOffset);
                // The window always spans 10 bytes, so fewer than 3 left is reported as a failure
                // with the position and limit, and the method returns null.
                if (scratch.bytesLeft() < 3) {
                    int position = scratch.position;
                    int limit = scratch.limit;
                    int positionLength = String.valueOf(position).length();
                    int limitLength = String.valueOf(limit).length();
                    IterationErrors.fail(MessageFormatter.format(position, limit, "position=", ", limit=",
                            new StringBuilder(positionLength + 17 + limitLength)));
                    return null;
                }
                int id = scratch.readUnsignedInt24();
                // Rewinds after reading the marker, so that on a mismatch the same bytes can be
                // read again as a 4-byte MPEG frame header.
                scratch.position -= 3;
                if (id == 4801587) {
                    scratch.skipBytes(3);
                    int majorVersion = scratch.readUnsignedByte();
                    // Only major versions 2 to 4 are accepted; any other version falls through and
                    // the window keeps sliding.
                    if (majorVersion >= 2 && majorVersion <= 4) {
                        scratch.setPosition(headerPosition);
                        int tagStart = scratch.position;
                        // Skips the marker, version, revision and flag bytes to reach the
                        // synchsafe frame size.
                        scratch.skipBytes(6);
                        int framesLength = scratch.readSynchSafeInt();
                        int tagLength = framesLength + 10;
                        // When the input length is known and the tag would run past its end, the
                        // tag is skipped and the search stops with the metadata found so far.
                        if (input.getLength() != -1L && input.getPeekPosition() + framesLength > input.getLength()) {
                            long inputLength = input.getLength();
                            int tagLengthDigits = String.valueOf(tagLength).length();
                            int inputLengthDigits = String.valueOf(inputLength).length();
                            Logger.warn("Id3Peeker",
                                    new StringBuilder(tagLengthDigits + 59 + inputLengthDigits)
                                            .append("Skipping ID3 tag with tagLength=").append(tagLength)
                                            .append(" greater than input length=").append(inputLength).toString());
                            input.resetPeekPosition();
                            input.advancePeekPosition(peekedId3Bytes);
                            return metadata;
                        }
                        decode: {
                            if (metadata == null) {
                                // Builds the full tag from the header bytes at tagStart in the
                                // window plus framesLength bytes peeked after them, starting at
                                // offset 10.
                                byte[] tagData = new byte[tagLength];
                                System.arraycopy(scratch.data, tagStart, tagData, 0, 10);
                                input.peekFully(10, framesLength, tagData);
                                ArrayList frames = new ArrayList<>();
                                ParsableBytes tag = new ParsableBytes(tagData, tagLength);
                                Id3Header header;
                                parseHeader: {
                                    // Parses the header again from the copied tag. A short tag,
                                    // wrong marker, unsupported version, or version 2 with flag
                                    // 0x40 leaves header null, and metadata becomes null.
                                    if (tag.bytesLeft() < 10) {
                                        Logger.warn("Id3Decoder", "Data too short to be an ID3 tag");
                                        header = null;
                                    } else {
                                        int headerId = tag.readUnsignedInt24();
                                        if (headerId == 4801587) {
                                            int version = tag.readUnsignedByte();
                                            if (version >= 2 && version <= 4) {
                                                tag.skipBytes(1);
                                                int flags = tag.readUnsignedByte();
                                                int framesSize = tag.readSynchSafeInt();
                                                if (version == 2) {
                                                    if ((flags & 0x40) != 0) {
                                                        Logger.warn("Id3Decoder",
                                                                "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                                        header = null;
                                                        break parseHeader;
                                                    }
                                                } else if (version == 3) {
                                                    if ((flags & 0x40) != 0) {
                                                        // In version 3 the extended-header size excludes its
                                                        // own 4 length bytes, so both are taken off the
                                                        // frame size.
                                                        int extendedHeaderSize = tag.readInt32();
                                                        tag.skipBytes(extendedHeaderSize);
                                                        framesSize -= extendedHeaderSize + 4;
                                                    }
                                                } else if (version == 4) {
                                                    if ((flags & 0x40) != 0) {
                                                        // In version 4 the synchsafe extended-header size
                                                        // includes its own 4 bytes, which were just read, so
                                                        // only size-4 more bytes are skipped.
                                                        int extendedHeaderSize = tag.readSynchSafeInt();
                                                        tag.skipBytes(extendedHeaderSize - 4);
                                                        framesSize -= extendedHeaderSize;
                                                    }
                                                    // Flag 0x10 marks a 10-byte footer, which is not
                                                    // part of the frames.
                                                    if ((flags & 0x10) != 0) {
                                                        framesSize -= 10;
                                                    }
                                                    version = 4;
                                                }
                                                // The tag-wide unsynchronization flag 0x80 is
                                                // honored only below version 4.
                                                boolean unsynchronized = version < 4 && (flags & 0x80) != 0;
                                                header = new Id3Header(version, unsynchronized, framesSize);
                                            } else {
                                                int versionDigits = String.valueOf(version).length();
                                                LogHelper.warnWith(new StringBuilder(versionDigits + 46),
                                                        "Skipped ID3 tag with unsupported majorVersion=", version,
                                                        "Id3Decoder");
                                                header = null;
                                            }
                                        } else {
                                            Logger.warn("Id3Decoder",
                                                    "Unexpected first three bytes of ID3 tag header: 0x"
                                                            .concat(String.format("%06X", Integer.valueOf(headerId))));
                                            header = null;
                                        }
                                    }
                                }
                                if (header != null) {
                                    int version = header.majorVersion;
                                    int framesStart = tag.position;
                                    if (version == 2) {
                                        // Version 2 frames have a 6-byte header; versions 3 and 4
                                        // keep the 10 set at the start of each step.
                                        frameHeaderSize = 6;
                                    }
                                    boolean unsynchronized = header.unsynchronized;
                                    int framesSize = header.framesSize;
                                    if (unsynchronized) {
                                        // Undoing unsynchronization shrinks the data in place and
                                        // returns the new frame length, which then sets the limit.
                                        framesSize = Id3Frames.removeUnsynchronization(framesSize, tag);
                                    }
                                    // The limit stops frame parsing at the end of the frames,
                                    // before any padding or footer.
                                    tag.setLimit(framesStart + framesSize);
                                    boolean unsignedIntFrameSize;
                                    // Frames are first checked with the flag false. Only version 4
                                    // gets a second check with the flag true, and if that passes,
                                    // every frame is decoded with unsignedIntFrameSize true.
                                    if (!Id3Frames.validateFrames(tag, version, frameHeaderSize, false)) {
                                        if (version != 4 || !Id3Frames.validateFrames(tag, 4, frameHeaderSize, true)) {
                                            int versionDigits = String.valueOf(version).length();
                                            LogHelper.warnWith(new StringBuilder(versionDigits + 45),
                                                    "Failed to validate ID3 tag with majorVersion=", version,
                                                    "Id3Decoder");
                                            // A tag that fails both checks gives null metadata,
                                            // but its length is still counted and the search goes
                                            // on after it.
                                            metadata = null;
                                            break decode;
                                        }
                                        unsignedIntFrameSize = true;
                                    } else {
                                        unsignedIntFrameSize = false;
                                    }
                                    // Decodes frames while at least one frame header's worth of
                                    // bytes remains; null results are dropped.
                                    while (tag.bytesLeft() >= frameHeaderSize) {
                                        Id3Frame frame = Id3Frames.decodeFrame(version, tag, unsignedIntFrameSize,
                                                framePredicate);
                                        if (frame != null) {
                                            frames.add(frame);
                                        }
                                    }
                                    metadata = new Id3Metadata(frames);
                                } else {
                                    metadata = null;
                                }
                            } else {
                                // Only the first tag is decoded; later tags are skipped by their
                                // frame length.
                                input.advancePeekPosition(framesLength);
                            }
                        }
                        peekedId3Bytes += tagLength;
                        // Leaves the sliding loop, so the outer loop starts a new window of 10
                        // bytes right after this tag.
                        break;
                    }
                } else if (MpegAudioHeaders.getFrameSize(scratch.readInt()) != -1) {
                    input.resetPeekPosition();
                    input.advancePeekPosition(peekedId3Bytes);
                    return metadata;
                }
                if (searchedBytes == 0) {
                    // After the first step the next byte goes to index 10, so the scratch array
                    // must hold 20 bytes.
                    scratch.ensureCapacity(20);
                }
                // Bounds the slide: with maxSearchBytes 0 only the position right after the last
                // tag is tried.
                if (++searchedBytes > maxSearchBytes) {
                    input.resetPeekPosition();
                    input.advancePeekPosition(peekedId3Bytes);
                    return metadata;
                }
            }
        }
    }

    /**
     * Marks the request delivered and then posts a DeliveryRunnable to the Handler of the
     * ResponseDelivery payload, so the callback runs on that Handler's thread and not the
     * caller's.
     */
    public void deliverResponse(NetworkRequest request, NetworkResponse response, DeliveryCallback callback) {
        request.markDelivered();
        request.addMarker("post-response");
        DeliveryRunnable deliveryRunnable = new DeliveryRunnable(request, response, callback, false, 11);
        ((ResponseDelivery) payload).handler.post(deliveryRunnable);
    }

    /**
     * Maps a numeric code to a consent source and stores it for the type: -30 gives TCF, -20 and 0
     * give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any other code, such as 5, gives
     * UNSET.
     */
    public void setPolicyFromCode(ConsentType consentType, int code) {
        ConsentSource source;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code != 30) {
                            source = ConsentSource.UNSET;
                        } else {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) payload).put(consentType, source);
    }

    /**
     * Overwrites any earlier source stored for this consent type.
     */
    public void setPolicy(ConsentType consentType, ConsentSource source) {
        ((EnumMap) payload).put(consentType, source);
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) payload);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) payload);
    }

    @Override
    public void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) payload, i, i2);
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) payload, view, i);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) payload, z);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) payload, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) payload, i, i2);
    }

    @Override
    public String toString() {
        // Type 28 renders "1" followed by one source code per ConsentType in enum order, so the
        // length is 1 plus the number of consent types. Types with no entry use UNSET's code.
        switch (this.type) {
            case 28: {
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) payload).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onError(Throwable th) {
        // Type 22 completes its load callback with false. Type 24 reports the throwable only while
        // the OMID_EXCEPTION_LOGGING flag is on. Every other type ignores errors.
        switch (this.type) {
            case 22:
                ((LoadTask) payload).callback.onComplete(false);
                return;
            case 24:
                if (((Boolean) zzba.zzc().getValue(FeatureFlags.OMID_EXCEPTION_LOGGING)).booleanValue()) {
                    zzt.zzh().reportException("omid native display exp", th);
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Type 22 completes its load callback with true. Type 24 records the ad info and then
        // settles the pending result. Every other type forwards the result to the listener as an
        // AdResponse.
        switch (this.type) {
            case 22:
                Void result = (Void) obj;
                ((LoadTask) payload).callback.onComplete(true);
                return;
            case 24:
                DisplayTracker tracker = (DisplayTracker) payload;
                TrackerSession session = tracker.session;
                AdInfo adInfo = (AdInfo) obj;
                // The ad info is stored and the pending result read under the session lock, but
                // createEvent runs outside it.
                synchronized (session) {
                    session.adInfo = adInfo;
                }
                TrackerSession currentSession = tracker.session;
                PendingResult pendingResult;
                synchronized (currentSession) {
                    pendingResult = currentSession.pendingResult;
                }
                DisplayEvent event = tracker.createEvent("Google", true);
                // A created event completes the pending result. If no event could be created, the
                // pending result is cancelled instead. With no pending result, nothing happens.
                if (event != null && pendingResult != null) {
                    pendingResult.complete(event);
                    return;
                }
                if (pendingResult != null) {
                    pendingResult.cancel(false);
                    return;
                }
                return;
            default:
                ((ResponseForwarder) payload).listener.onResponse((AdResponse) obj);
        }
    }

    @Override
    public synchronized void zzc() {
        zzg delegate = (zzg) this.payload;
        if (delegate != null) {
            delegate.zzc();
        }
    }

    /**
     * Submits the session-start task to the executor payload. A shut-down executor is caught in
     * two ways: the isShutdown check, and the RejectedExecutionException thrown if it shuts down
     * between that check and submit. Both cases are only logged.
     */
    public void scheduleSessionStart(Context context) {
        ExecutorService executorService = (ExecutorService) this.payload;
        try {
            if (executorService != null && !executorService.isShutdown()) {
                executorService.submit(new MultiRoleTask(1, context, this));
                return;
            }
            Log.e("ByteBrewAdsInitializer", "Executor is shutdown, cannot submit ad session start send task");
        } catch (RejectedExecutionException e) {
            Log.e("ByteBrewAdsInitializer", "Ad session start send task rejected because executor is shut down.", e);
        }
    }

    @Override
    public void tz(wt_2 call, uyn response) {
        FileDownloadTask task = (FileDownloadTask) this.payload;
        if (response == null) {
            FileDownloadTask.onDownloadError(task, 30002, "response is empty");
            return;
        }
        InputStream inputStream = null;
        com.bytedance.sdk.component.wt.tz.rl body = null;
        try {
            task.successful = response.abx();
            if (!task.successful) {
                FileDownloadTask.onDownloadError(task, response.ms(), response.nf());
            } else {
                body = response.pim();
                if (task.successful && body != null) {
                    task.totalLength = body.tz() + task.startOffset;
                    inputStream = body.ms();
                }
                if (inputStream != null) {
                    int bufferSize = DownloadConfig.bufferSize;
                    byte[] buffer = new byte[bufferSize];
                    long fileOffset = task.startOffset;
                    task.listener.ge();
                    int buffered = 0;
                    long totalRead = 0;
                    // Reads only into the free part of the buffer, so buffered always equals
                    // totalRead modulo bufferSize until a write clears it.
                    while (true) {
                        int read = inputStream.read(buffer, buffered, bufferSize - buffered);
                        if (read == -1) {
                            break;
                        }
                        buffered += read;
                        totalRead += read;
                        // Cancellation stops reading at once; bytes still in the buffer are not
                        // written.
                        if (task.canceled) {
                            break;
                        }
                        // flush once the buffer is full or the whole body has been read
                        if (totalRead % bufferSize == 0 || totalRead == task.totalLength - task.startOffset) {
                            // Writing under task.lock keeps file writes and the waiting reader's
                            // check of downloaded bytes from interleaving.
                            synchronized (task.lock) {
                                RandomAccessFile randomAccessFile = task.randomAccessFile;
                                int intValue = Long.valueOf(fileOffset).intValue();
                                task.listener.vmk();
                                try {
                                    randomAccessFile.seek(intValue);
                                    randomAccessFile.write(buffer, 0, buffered);
                                } catch (Throwable th) {
                                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrU8UuI=", "becpkAyaYMuFWeJJhR2z", "Wv49kA24", 69, "4648c66349247523d1a6c97d43fdc4bc");
                                    // Rethrown as IOException, which the outer catch turns into
                                    // error 30001.
                                    throw new IOException(th);
                                }
                                // Wakes one thread waiting on task.lock once the bytes written to
                                // the file reach requiredOffset; a requiredOffset of -1 means no
                                // wait is pending.
                                if (task.waiting && task.requiredOffset > -1L
                                        && totalRead + task.startOffset >= task.requiredOffset) {
                                    task.lock.notify();
                                }
                                fileOffset += buffered;
                                buffered = 0;
                            }
                        }
                    }
                } else {
                    FileDownloadTask.onDownloadError(task, 30003, "input_stream is empty");
                }
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKYZtCORthciCGsKULNLJYLuUDKkEaTDA==", "VOAfkBCsZsmTTw==", 184, "e61c123d76f640f6a5d5781d48934374");
            FileDownloadTask.onDownloadError(task, 30001, th.getMessage());
        } finally {
            try {
                // Stream, body and response are each closed even after an error, before the length
                // check decides whether to report completion.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (body != null) {
                    body.close();
                }
                response.close();
                if (task.successful && task.file.length() == task.totalLength) {
                    FileDownloadTask.onDownloadComplete(task);
                }
            } catch (Throwable th) {
                com.bytedance.sdk.openadsdk.yq.ms.tz(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKYZtCORthciCGsKULNLJYLuUDKkEaTDA==", "VOAfkBCsZsmTTw==", 203, "9f444faacb28b5f126b6c099d0bb62e6");
            }
        }
    }

    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) payload, view);
    }

    @Override
    public void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) payload, view, i);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) payload, view, layoutParams);
    }

    @Override
    public void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) payload, view, i, i2);
    }

    @Override
    public synchronized void zza(View view) {
        zzg delegate = (zzg) this.payload;
        if (delegate != null) {
            delegate.zza(view);
        }
    }

    @Override
    public void receive(Object obj) {
        // Type 20 releases the engine held by the payload. Every other type passes the AdState
        // payload to the StateListener it receives.
        switch (this.type) {
            case 20:
                EngineReference reference = (EngineReference) obj;
                zze.zza("Releasing engine reference.");
                ((EngineHolder) payload).engine.release();
                return;
            default:
                ((StateListener) obj).onStateChanged((AdState) payload);
        }
    }

    @Override
    public void clearListener() {
        TargetSession session = (TargetSession) this.payload;
        synchronized (session) {
            session.target = null;
        }
    }

    @Override
    public synchronized void zzb_3() {
        zzg delegate = (zzg) this.payload;
        if (delegate != null) {
            delegate.zzb_3();
        }
    }

    @Override
    public Object createPlatformContext() {
        // Builds a new PlatformContext on each call, from the application stored in the
        // ApplicationHolder payload.
        return new PlatformContext((Application) ((ApplicationHolder) this.payload).application);
    }

    /**
     * Wraps an existing object as the payload; the caller must pick the type whose methods expect
     * that object.
     */
    public MultiRoleHolder(Object obj, int type) {
        this.type = type;
        this.payload = obj;
    }

    /**
     * Type 19: the ResponseDelivery payload receives this holder and the Handler that
     * deliverResponse posts to.
     */
    public MultiRoleHolder(Handler handler) {
        this.type = 19;
        this.payload = new ResponseDelivery(this, handler);
    }

    public MultiRoleHolder(EngineHolder engineHolder) {
        this.type = 20;
        // Fails immediately with NullPointerException, rather than at the first receive call.
        Objects.requireNonNull(engineHolder);
        this.payload = engineHolder;
    }

    /**
     * Type 28: copies the given entries into a new map, so later setPolicy calls do not change the
     * caller's map.
     */
    public MultiRoleHolder(EnumMap enumMap) {
        this.type = 28;
        this.payload = new EnumMap(ConsentType.class);
        ((EnumMap) this.payload).putAll(enumMap);
    }

    /**
     * Sets only the type and leaves the payload null.
     */
    public MultiRoleHolder(int type, boolean z) {
        this.type = type;
    }

    /**
     * Type 4: checks the output is not null, then links both ways by setting output.writer to this
     * holder, which is what writeMessage's schema writes through.
     */
    public MultiRoleHolder(ProtoOutput output) {
        this.type = 4;
        ProtoChecks.checkNotNull(output, "output");
        this.payload = output;
        output.writer = this;
    }

    /**
     * Type 13: on API level 30 and above the payload is an androidx.core.view.a with its f set to
     * the view. Below that it is a ViewCompatHelper. Both are created with the view and 10.
     */
    public MultiRoleHolder(View view) {
        this.type = 13;
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.a compat = new androidx.core.view.a(view, 10);
            compat.f = view;
            this.payload = compat;
            return;
        }
        this.payload = new ViewCompatHelper(view, 10);
    }

    @Override
    public void tz(wt_2 call, IOException iOException) {
        FileDownloadTask.onDownloadError((FileDownloadTask) this.payload, 30000, iOException.getMessage());
    }
}
