/*
 * Builds one Supplier whose invoke() picks one of twenty behaviours by kind, each working on the
 * same two captured objects. The behaviours are resolving a preferences file or SharedPreferences,
 * composing log strings, filling device and geo protobuf builders, and driving ad-rendering
 * controllers and callbacks. The fields are set once at construction and cast separately in each
 * case, so the kind must match the types stored in first and second; a mismatch only shows up as
 * ClassCastException when invoke() runs. Cases that fill builders or fire callbacks return
 * Unit.INSTANCE, and the rest return a String, File, SharedPreferences or a new object.
 */
package unnamed;

import android.graphics.PointF;
import android.location.Location;
import android.view.View;
import android.webkit.ConsoleMessage;

import com.ralrero.protobuf.adcom.Context;

import io.bidmachine.AdvertisingDataManager;
import io.bidmachine.DeviceInfo;
import io.bidmachine.TargetingParams;
import io.bidmachine.protobuf.sdk.Device;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

// Each kind runs a different action on the two captured values.
public final class MultiActionLambda extends LambdaBase implements Supplier {

    /**
     * Cases 0 to 18 each have their own branch, and any other value falls to the download-failure
     * message in default.
     */
    public final int kind;

    @SuppressWarnings("all")
    public final Object second;

    @SuppressWarnings("all")
    public final Object first;

    /**
     * The caller must pair kind with first and second values whose types match that case's casts.
     */
    public MultiActionLambda(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // case 4
    public MultiActionLambda(Context.Device.Builder deviceBuilder, android.content.Context androidContext) {
        super(0);
        this.kind = 4;
        this.first = androidContext;
        this.second = deviceBuilder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The file name is the spec's name plus ".preferences_pb", so a name of "settings"
                // gives "settings.preferences_pb", which is passed to dataStoreFile together with
                // the context.
                return DataStoreFiles.dataStoreFile((android.content.Context) this.first,
                        ((String) ((DataStoreSpec) this.second).name).concat(".preferences_pb"));
            }
            case 1:
                // Here second is the preferences name, and MODE_PRIVATE restricts the file to the
                // calling app.
                return ((android.content.Context) this.first)
                        .getSharedPreferences((String) this.second, android.content.Context.MODE_PRIVATE);
            case 2: {
                // The message is the action value of first's d field followed by the text that
                // p.b0 produces for the cache params.
                return ((io.bidmachine.n) this.first).d.getActionValue()
                        + ". Collected cache params: "
                        + io.bidmachine.util.p.b0((CacheParams) this.second);
            }
            case 3:
                // A null vendor ID skips the builder entirely, and a value that
                // StringChecks.isBlank accepts is also skipped, so setIfv is only called with a
                // non-blank value.
                String vendorId = (String) ((io.bidmachine.a2) this.first).n.a;
                if (vendorId != null) {
                    Device.Builder deviceBuilder = (Device.Builder) this.second;
                    if (!StringChecks.isBlank(vendorId)) {
                        deviceBuilder.setIfv(vendorId);
                    }
                    new ArrayList<>();
                }
                return Unit.INSTANCE;
            case 4: {
                Context.Device.Builder deviceBuilder = (Context.Device.Builder) this.second;
                // The limit flag is true only when cached advertising data exists and reports
                // limited ad tracking; when v.d is null the flag is false.
                deviceBuilder.setIfa(io.bidmachine.v.a((android.content.Context) this.first));
                AdvertisingDataManager.AdvertisingData data = io.bidmachine.v.d;
                deviceBuilder.setLmt(data != null && data.isLimitAdTrackingEnabled());
                return Unit.INSTANCE;
            }
            case 5: {
                Context.Device.Builder deviceBuilder = (Context.Device.Builder) this.second;
                DeviceInfo deviceInfo = (DeviceInfo) this.first;

                // MCC/MNC and carrier are checked separately, so either one can be set without the
                // other; each is skipped when null or blank.
                String mccmnc = deviceInfo.getPhoneMCCMNC();
                if (mccmnc != null) {
                    if (!StringChecks.isBlank(mccmnc)) {
                        deviceBuilder.setMccmnc(mccmnc);
                    }
                    new ArrayList<>();
                }

                String carrier = deviceInfo.getPhoneCarrier();
                if (carrier != null) {
                    if (!StringChecks.isBlank(carrier)) {
                        deviceBuilder.setCarrier(carrier);
                    }
                    new ArrayList<>();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                // String.valueOf renders a null distribution as "null" instead of throwing, and a
                // point of (0.25, 0.5) prints as "normalized=(0.25, 0.5)".
                String clickDistribution = String.valueOf(((io.bidmachine.iab.utils.k) this.first));
                PointF PointF = (PointF) this.second;
                return "SimulateClick: distribution=" + clickDistribution +
                        ", normalized=(" + PointF.x + ", " + PointF.y + ")";
            }
            case 7: {
                String source = (String) this.first;
                String sourceDescription = source == null || source.length() == 0 ? "" : (" at ".concat(source));
                ConsoleMessage consoleMessage = (ConsoleMessage) this.second;
                return consoleMessage.message() +
                        sourceDescription +
                        ":" +
                        consoleMessage.lineNumber();
            }
            case 8: {
                io.bidmachine.t0 locationProvider = (io.bidmachine.t0) this.first;
                // The provider is queried on every call, and a null location leaves the geo
                // builder untouched.
                Location location = (Location) locationProvider.invoke();
                if (location != null) {
                    Context.Geo.Builder geoBuilder = (Context.Geo.Builder) this.second;
                    // Latitude and longitude are narrowed from double to float, accuracy is
                    // truncated to int (12.9 becomes 12), and lastfix takes the fix time in epoch
                    // milliseconds.
                    geoBuilder.setLat((float) location.getLatitude());
                    geoBuilder.setLon((float) location.getLongitude());
                    geoBuilder.setAccur((int) location.getAccuracy());
                    geoBuilder.setLastfix(location.getTime());
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Context.Geo.Builder geoBuilder = (Context.Geo.Builder) this.second;
                TargetingParams.Data data = (TargetingParams.Data) this.first;
                // City, zip and coordinates are each set only when present; unlike case 8, the
                // device location here supplies only lat and lon, with no accuracy or fix time.
                String city = data.getCity();
                if (city != null) {
                    geoBuilder.setCity(city);
                }
                String zip = data.getZip();
                if (zip != null) {
                    geoBuilder.setZip(zip);
                }
                Location deviceLocation = data.getDeviceLocation();
                if (deviceLocation != null) {
                    geoBuilder.setLat((float) deviceLocation.getLatitude());
                    geoBuilder.setLon((float) deviceLocation.getLongitude());
                }
                return Unit.INSTANCE;
            }
            case 10: {
                io.bidmachine.rendering.internal.controller.b0 adController =
                        (io.bidmachine.rendering.internal.controller.b0) this.first;
                // o(true) is called on the controller first; after logging through the host's c
                // field, the controller is removed from host.f before host.e is called with it.
                adController.o(true);
                io.bidmachine.e2.k(((io.bidmachine.rendering.internal.controller.d) this.second).c,
                        "removeAndDestroyAdPhaseController (%s)", false, adController);
                io.bidmachine.rendering.internal.controller.d adHost =
                        (io.bidmachine.rendering.internal.controller.d) this.second;
                adHost.f.remove(adController);
                adHost.e(adController);
                return Unit.INSTANCE;
            }
            case 11: {
                io.bidmachine.rendering.internal.controller.d adHost =
                        (io.bidmachine.rendering.internal.controller.d) this.first;
                // The ad view is reached through a reference that can return null; in that case
                // the timeout error and i.c are skipped, but the event below still fires.
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) adHost.b.c.get();
                if (adView != null) {
                    adView.d(new io.bidmachine.util.e("Ad loading timeout after display"));
                    io.bidmachine.rendering.ad.view.i.c(adView);
                }
                io.bidmachine.rendering.internal.event.e adEvent = (io.bidmachine.rendering.internal.event.e) this.second;
                adEvent.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                io.bidmachine.rendering.internal.view.o holder = (io.bidmachine.rendering.internal.view.o) this.first;
                // o(true) runs on the holder's d even when the ad view is gone; the log line and
                // the posting of a view.c built from the holder happen only while the view is
                // still present.
                holder.d.o(true);
                io.bidmachine.rendering.internal.controller.d adHost =
                        (io.bidmachine.rendering.internal.controller.d) this.second;
                io.bidmachine.rendering.ad.view.i ad = (io.bidmachine.rendering.ad.view.i) adHost.b.c.get();
                if (ad != null) {
                    io.bidmachine.e2.k(ad.d_3, "removePlaceholder (%s)", false, holder);
                    io.bidmachine.util.n.a(new io.bidmachine.rendering.ad.view.c(holder, 0));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                io.bidmachine.rendering.internal.controller.b0 adController =
                        (io.bidmachine.rendering.internal.controller.b0) this.first;
                // requireNonNull throws NullPointerException before construction if the
                // controller's e field is null.
                return new io.bidmachine.rendering.internal.s(
                        adController.a,
                        Objects.requireNonNull(adController.e),
                        (io.bidmachine.rendering.d) adController.f.getValue(),
                        (io.bidmachine.rendering.model.d) this.second);
            }
            case 14: {
                WeakReference<View> viewRef = (WeakReference<View>) this.first;
                // The view can be cleared from the weak reference; W is applied only to a live
                // view, while the forwarder is invoked in both cases.
                View view = viewRef.get();
                if (view != null) {
                    io.bidmachine.util.p.W(view);
                }
                ActionHandler forwarder = (ActionHandler) this.second;
                forwarder.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                // For target "banner" with lockVisibility true, this gives "target - banner,
                // lockVisibility - true".
                return "target - " + (String) this.first +
                        ", lockVisibility - " + ((VisibilityTracker) this.second).lockVisibility;
            }
            case 16: {
                MeasurementsUpdater updateMeasurements = (MeasurementsUpdater) this.first;
                // The second object is passed straight through as the r0 argument.
                updateMeasurements.invoke((io.bidmachine.rendering.model.r0) this.second);
                return Unit.INSTANCE;
            }
            case 17: {
                PendingContinuation cancellableContinuation = (PendingContinuation) this.first;
                // The waiting continuation is resumed with second as its View result.
                cancellableContinuation.resumeWith((View) this.second);
                return Unit.INSTANCE;
            }
            case 18: {
                String messageFormat = "Hold media file %s, holder: %s";
                String filename = ((File) this.first).getName();
                Object holder = this.second;
                // For a file "clip.mp4" this gives "Hold media file clip.mp4, holder: " followed
                // by the holder's toString.
                return String.format(messageFormat, filename, holder);
            }
            default: {
                String messageFormat = "Download failed (%s): %s";
                // When the stored throwable has no message, String.format prints "null" in its
                // place.
                String throwableMessage = ((io.bidmachine.util.network.a) this.first).a.getMessage();
                String url = (String) this.second;
                return String.format(messageFormat, throwableMessage, url);
            }
        }
    }
}
