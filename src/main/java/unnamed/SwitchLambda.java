/*
 * A single no-argument Supplier whose behaviour is chosen by kind. Kinds 0 to 28 each cast value
 * to a type of their own; most of them run an action and return Unit.INSTANCE, build a log
 * message, or construct an object from value. Any other kind falls out of the switch and builds a
 * coroutine scope from a util.cache.r. Pairing a kind with a value of the wrong type throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Handler;
import android.webkit.ConsoleMessage;

import com.ralrero.protobuf.adcom.Context;

import io.bidmachine.AdResponseCacheParamsCollector;
import io.bidmachine.iab.mraid.MraidOrientationProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchLambda extends Lambda implements Supplier {
    public final int kind;
    /**
     * Captured argument; its expected type depends entirely on kind.
     */
    public final Object value;

    public SwitchLambda(Object value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    // Each kind is the body of a different no-argument lambda.
    @Override
    public final Object invoke() {
        String message;
        String orientationName;
        switch (this.kind) {
            // Runs the task and returns Unit; kinds 12, 13, 21 and 22 follow the same
            // run-then-Unit pattern on their own types.
            case 0:
                ((Task) this.value).perform();
                return Unit.INSTANCE;
            case 1:
                MultiActionLambda fileProducer = (MultiActionLambda) this.value;
                File file = (File) fileProducer.invoke();
                // The producer's file passes only if FileNames.extension reports preferences_pb;
                // otherwise the file and the message parts go to ErrorLog.failWithMessage.
                if (!FileNames.extension(file).equals("preferences_pb")) {
                    ErrorLog.failWithMessage(
                            file,
                            " does not match required extension for Preferences file:" + " preferences_pb",
                            "File extension for file: "
                    );
                    // Reached only if failWithMessage returns instead of throwing; callers then
                    // receive null rather than a file.
                    return null;
                }

                return file.getAbsoluteFile();
            case 2:
                return FlagRegistry.resolve((FlagInput) value);
            case 3:
                // Each invoke builds a new object over the collector's ioDispatcher.
                return new io.bidmachine.util.taskmanager.coroutine.a(((AdResponseCacheParamsCollector) this.value).ioDispatcher);
            // Writes a fixed ifa string into the device builder and returns Unit.
            case 4:
                ((Context.Device.Builder) this.value).setIfa("00000000-0000-0000-0000-000000000000");
                return Unit.INSTANCE;
            case 5:
                return "Callback - onError: " + (io.bidmachine.iab.b) value;
            case 6:
                return "Callback - onOrientation: " + (MraidOrientationProperties) value;
            case 7:
                // The format string has no specifiers, so the copied arguments never appear and
                // the result is always the literal text.
                Object[] args = Arrays.copyOf((Object[]) this.value, ((Object[]) this.value).length);
                return String.format("Show failed: interstitial is not ready", args);
            case 8:
                message = ((ConsoleMessage) this.value).message();
                // The console text is returned after the prefix literal is replaced through
                // Strings.replace; a null from that call is returned as null.
                return ((message = Strings.replace(message, "AppodealAlert:", "")) == null) ? null : message;
            case 9:
                int orientation = ((Configuration) this.value).orientation;
                Handler handler = io.bidmachine.iab.utils.y.a;

                // Orientation 2 yields "onConfigurationChanged: LANDSCAPE"; a code outside 0 to 2,
                // such as 3, yields UNKNOWN.
                switch (orientation) {
                    case 1:
                        orientationName = "PORTRAIT";
                        break;
                    case 2:
                        orientationName = "LANDSCAPE";
                        break;
                    case 0:
                        orientationName = "UNDEFINED";
                        break;
                    default:
                        orientationName = "UNKNOWN";
                }

                return "onConfigurationChanged: " + orientationName;
            case 10:
                // Each call builds a scope from JobFactory.newJob() combined with the context in
                // z.a.
                return ScopeSupport.scopeOf(
                        ContextSupport.plus(
                                JobFactory.newJob(),
                                ((io.bidmachine.internal.z) this.value).a
                        )
                );
            case 11:
                String rawValue = ((io.bidmachine.internal.v0) this.value).c;
                Object parsed = null;
                // Null or empty text skips parsing and yields null.
                if (rawValue != null && rawValue.length() != 0) {
                    try {
                        parsed = io.bidmachine.media3.common.audio.d.l(rawValue);
                    } catch (Throwable error) {
                        // A parse failure also yields null; the error goes to the logger only when
                        // its c field is 14 and is dropped otherwise.
                        io.bidmachine.media3.extractor.text.j logger = io.bidmachine.core.a.d;
                        switch (logger.c) {
                            case 14:
                                logger.r(6, null, null, null, error);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return parsed;
            case 12:
                ((io.bidmachine.rendering.internal.view.k) this.value).run();
                return Unit.INSTANCE;
            case 13:
                ((PendingRunnable) this.value).run();
                return Unit.INSTANCE;
            case 14:
                AtomicBoolean renderingFlag = io.bidmachine.rendering.b.a;
                android.content.Context viewContext = ((io.bidmachine.nativead.view.e) this.value).getContext();
                // The view's context is converted by e0.a, and the result of passing it to b.a is
                // returned.
                return io.bidmachine.rendering.b.a(io.bidmachine.internal.e0.a(viewContext));
            case 15:
                return new io.bidmachine.rendering.internal.groups.a(((io.bidmachine.rendering.model.d) this.value).g);
            case 16:
                ValueProvider provider = (ValueProvider) this.value;
                // provider.size is passed as both of the first two arguments of the spec.
                io.bidmachine.rendering.internal.meanbackground.b0 sizeSpec = new io.bidmachine.rendering.internal.meanbackground.b0(
                        provider.size,
                        provider.size,
                        io.bidmachine.rendering.internal.meanbackground.p.c
                );
                // The handler is read through LazyValue.getValue, and its field a is passed on.
                return new io.bidmachine.rendering.internal.meanbackground.d0(
                        sizeSpec,
                        io.bidmachine.rendering.internal.z.e,
                        ((io.bidmachine.util.taskmanager.handler.b) ((LazyValue) provider.handler).getValue()).a
                );
            case 17:
                return "component name - " + (io.bidmachine.util.m) value;
            case 18:
                // Any throwable from the supplier goes to e2.m, and a throwable from that call is
                // also swallowed, so this case always returns Unit.
                try {
                    ((Supplier) value).invoke();
                } catch (Throwable error) {
                    try {
                        io.bidmachine.e2.m(error);
                    } catch (Throwable ignored) {
                    }
                }

                return Unit.INSTANCE;
            case 19:
                // Calls the repository's a_3 function and casts its result to cache.p.
                return (io.bidmachine.util.cache.p) ((io.bidmachine.rendering.internal.repository.l) value).a_3.invoke();
            case 20:
                // The new state.b receives the state object together with that object's own r
                // field.
                return new io.bidmachine.rendering.internal.state.b(
                        (io.bidmachine.rendering.internal.state.e) value,
                        ((io.bidmachine.rendering.internal.state.e) value).r
                );
            case 21:
                ((io.bidmachine.rendering.internal.view.privacy.d) value).getOnCloseClickListener().invoke();
                return Unit.INSTANCE;
            case 22:
                ((io.bidmachine.rendering.view.b) this.value).dismiss();
                return Unit.INSTANCE;
            case 23:
                Object listener = ((io.bidmachine.media3.common.util.b) this.value).f;
                // Builds a fresh AudioFocusRequest on each call, with fixed usage 1 and content
                // type 3, and uses the holder's f field as the focus-change listener.
                AudioAttributes attributes = (new AudioAttributes.Builder())
                        .setUsage(1)
                        .setContentType(3)
                        .build();
                AudioFocusRequest request = (AudioFocusHelper.newRequestBuilder())
                        .setAudioAttributes(attributes)
                        .setOnAudioFocusChangeListener((io.bidmachine.util.a) listener)
                        .build();
                return request;
            case 24:
                io.bidmachine.rendering.internal.meanbackground.r entry = (io.bidmachine.rendering.internal.meanbackground.r) this.value;
                Object label = entry.b;
                // A label "x" with hash code 255 gives "x @ff"; a label that is not a String
                // throws ClassCastException.
                return (String) label + " @" + Integer.toHexString(entry.hashCode());
            case 25:
                StringBuilder builder = new StringBuilder(
                        "Cleanup is skipped due not existing eviction policy (free space "
                );
                io.bidmachine.util.file.a spaceInfo = (io.bidmachine.util.file.a) value;
                // A null spaceInfo appends "null"; a c of 12.5 yields "...(free space 12.5%)".
                return builder.append((spaceInfo != null) ? Double.valueOf(spaceInfo.c) : null)
                        .append("%)")
                        .toString();
            case 26:
                // The pair's first element must be a String, or the cast throws.
                return "Return from cache: " + (String) ((Pair2) value).first;
            case 27:
                ArrayList stats = (ArrayList) value;
                // Entries are joined one per line, each turned into text by joinToString.
                return "Download and score stat:\n" + CollectionText.joinToString(stats, "\n", null, null, null, 62);
            case 28:
                // The concatenation uses value's toString, or "null" when value is null.
                return "Unhold holder's media files, holder: " + this.value;
        }
        // Kinds outside 0 to 28 land here; value must then be a util.cache.r, whose a.a() context
        // is joined with a new job.
        return ScopeSupport.scopeOf(
                ContextSupport.plus(
                        JobFactory.newJob(),
                        ((io.bidmachine.util.cache.r) this.value).a.a()
                )
        );
    }
}
