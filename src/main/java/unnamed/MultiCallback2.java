/*
 * Implements many unrelated callback interfaces in one class. Where an interface method has
 * variants, a mode number from the constructor picks the behavior. Several callbacks simply
 * forward their arguments to one static handler in another library. The static helpers each build
 * a message and throw an exception, so a call site can raise an error in one call; none of them
 * returns normally.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.TimestampAdjuster;

import com.bytebrew.bytebrewlibrary.bytebrewads.VideoAdActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;
import com.reyun.solar.engine.DeepLinkCallBack;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.infos.DeeplinkInfo;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.setting.SettingManager;
import com.ysocorp.ysonetwork.http.YNHttpClient;

import io.appmetrica.analytics.impl.Al;
import io.appmetrica.analytics.impl.J0;
import io.appmetrica.analytics.impl.Wd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ProtocolException;

public final class MultiCallback2 implements Continuation, Response.ErrorListener, ListenerSet.Event,
        DeepLinkCallBack, ExceptionCallback, InsetsListener, ExtractorFactory, ComponentCreator,
        io.appmetrica.analytics.impl.ge, OnFailureListener, com.mbridge.msdk.tracker.f {

    /**
     * Only a(J0), createExtractors and create read this; the other callbacks ignore it. The
     * CallbackHost constructor sets it to 0, which selects the default branch of each switch.
     */
    public final int mode;

    /**
     * The host argument is not kept; only mode is set.
     */
    public MultiCallback2(CallbackHost host) {
        this.mode = 0;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The int is cast to char, so 65 with index 3 gives the message "Failed writing A at index 3".
     */
    public static void throwIndexOutOfBounds(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException(new StringBuilder("Failed writing ").append((char) ch)
                .append(" at index ").append(index).toString());
    }

    /**
     * The value is appended straight after the message with no separator: message "size " and 7
     * give "size 7".
     */
    public static void throwParserError(int value, String message) throws ParserException {
        throw new ParserException(message + value);
    }

    public static void throwIllegalArgument(long value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwFileNotFound(Object detail, String message) throws FileNotFoundException {
        String text = new StringBuilder(message).append(detail).toString();
        throw new FileNotFoundException(text);
    }

    public static void throwParserMessage(String message) throws ParserException {
        throw new ParserException(message);
    }

    /**
     * Message is prefix, target, then ", pkg id:" with the id and ", caused by:" with the reason.
     * The throwable becomes the exception's cause.
     */
    public static void throwPackageError(String prefix, Object target, long packageId, Object reason, Throwable cause) {
        String text = new StringBuilder(prefix).append(target).append(", pkg id:")
                .append(packageId).append(", caused by:").append(reason).toString();
        throw new com.bykv.vk.openvk.preload.geckox.b.b(text, cause);
    }

    /**
     * Concatenates prefix and the three objects with no separators between them.
     */
    public static void throwIo(String prefix, Object first, Object second,
                                     Object third) throws IOException {
        String text = new StringBuilder(prefix).append(first)
                .append(second).append(third).toString();
        throw new IOException(text);
    }

    /**
     * Same message as throwIo, but keeps the given throwable as the cause.
     */
    public static void throwIoWithCause(String prefix, Object first, Object second,
                                    Object third, Throwable cause) throws IOException {
        String text =
                new StringBuilder(prefix).append(first)
                        .append(second).append(third).toString();
        throw new IOException(text, cause);
    }

    /**
     * The message comes from String.format, so args must match the format's specifiers or the
     * formatting itself throws first.
     */
    public static void throwIndexOutOfBoundsFormatted(String format, Object[] args) {
        String text = String.format(format, args);
        throw new ArrayIndexOutOfBoundsException(text);
    }

    public static void throwMissingFile(Object detail, String message) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(message).append(detail).toString());
    }

    /**
     * Raises the checked FileNotFoundException through sneakyThrow, so callers need no throws
     * clause.
     */
    public static void throwFileNotFoundUnchecked(String message) {
        try {
            throw new FileNotFoundException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwIllegalState(Object detail, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(detail).toString());
    }

    public static void throwRuntime(String message) {
        throw new yads.j22(message);
    }

    /**
     * Same undeclared-throw route for the checked ProtocolException.
     */
    public static void throwProtocolError(String message) {
        try {
            throw new ProtocolException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Mode 19 maps through Wd.b; every other mode, including 0, uses Wd.a.
     */
    @Override
    public Al a(J0 j0) {
        switch (this.mode) {
            case 19: {
                return Wd.b(j0);
            }
            default: {
                return Wd.a(j0);
            }
        }
    }

    /**
     * Exceptions reported here are ignored.
     */
    @Override
    public void onException(Exception exception) {
    }

    @Override
    public ContainerExtractor[] createExtractors() {

        // Mode 8 returns one StreamExtractor built with a timestamp adjuster starting at 0 and a
        // caption parser factory. Every other mode returns one SingleFormatExtractor.
        switch (this.mode) {
            case 8:
                final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
                final FixedList shared = FixedLists.SHARED;
                final CaptionParserFactory subtitleParserFactory = new CaptionParserFactory(ParserConfig.DEFAULT);
                final ExtractorFlags flags = ExtractorFlags.DEFAULT;

                return new ContainerExtractor[]{new StreamExtractor(1, flags, timestampAdjuster, subtitleParserFactory)};

            default:
                final ContainerExtractor[] extractors = {
                        new SingleFormatExtractor()
                };
                return extractors;
        }
    }

    /**
     * Pads the view by the system bar insets, then returns a copy of the insets with system bars
     * set to zero.
     */
    @Override
    public WindowInsetsCompat onApplyInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final WeakReference activityRef = VideoAdActivity.f;
        final int systemBars = WindowInsetsCompat.Type.systemBars();
        final Insets insets = windowInsetsCompat.getInsets(systemBars);

        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        final WindowInsetsCompat windowInsetsCompat2 = new WindowInsetsCompat.Builder(windowInsetsCompat).setInsets(systemBars, Insets.NONE).build();
        return windowInsetsCompat2;
    }

    @Override
    public Object create(final DependencyContainer container) {
        // Mode 5 picks TransportRegistrar.c, mode 6 picks b, and anything else uses a.
        switch (this.mode) {
            case 5:
                return TransportRegistrar.c(container);
            case 6:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    /**
     * The argument must be a Player.Listener; it is told that a first frame was rendered.
     */
    @Override
    public void invoke(Object o) {
        ((Player.Listener) o).onRenderedFirstFrame();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Request request) {
        SettingManager.a(volleyError, request);
    }

    @Override
    public void onFailure(final Exception exception) {
        YNHttpClient.b(exception);
    }

    @Override
    public void onReceived(int i, DeeplinkInfo deeplinkInfo) {
        SolarEngine.a(i, deeplinkInfo);
    }

    /**
     * Returns true whenever the task succeeded, whether or not the report file could be deleted.
     * Returns false only when enqueuing failed, and logs the task's exception in that case.
     */
    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            ReportSendResult result = (ReportSendResult) task.getResult();
            CrashLogger.INSTANCE.debug("Crashlytics report successfully enqueued to DataTransport: " + result.reportId);
            File file = result.reportFile;
            // A failed delete is only logged as a warning. The result stays true because the
            // report was already enqueued.
            if (file.delete()) {
                CrashLogger.INSTANCE.debug("Deleted report file: " + file.getPath());
                return true;
            } else {
                CrashLogger.INSTANCE.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                return true;
            }

        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
    }

    public MultiCallback2(int mode) {
        this.mode = mode;
    }

    /**
     * Delegates the decision for this event entirely to the metrics helper.
     */
    @Override
    public boolean a(com.mbridge.msdk.tracker.e event) {
        return com.mbridge.msdk.config.component.common.metrics.a.b(event);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this rethrows the original exception unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
