/*
 * Runs one of four jobs from invoke(), picked by kind, over four untyped slots whose types depend
 * on the kind. Kind 0 fills a clear-text device builder from the Context, the core object and
 * DeviceInfo. Kind 1 fills masked screen, model, hardware-version and user-agent signals. Kind 2
 * sets the plain ifa and the masked advertising id and limit-tracking flag. Any other kind binds a
 * view and then runs an event and a controller callback, and every branch returns g23.a.
 */
package io.bidmachine;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.ralrero.protobuf.StringValue;
import com.ralrero.protobuf.g4;

import io.bidmachine.internal.SessionTracker;
import io.bidmachine.media3.common.audio.d;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.rendering.internal.ViewBinder;
import io.bidmachine.rendering.internal.controller.ControllerCallback;
import io.bidmachine.rendering.internal.event.AdEvent;
import io.bidmachine.utils.AudioDeviceUtils;
import io.bidmachine.utils.ProtoFieldWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import unnamed.g23;
import unnamed.me1;
import unnamed.mz0;
import unnamed.nr2;
import unnamed.wx;

public final class DeviceProtoFiller extends me1 implements mz0 {

    // Selects which fill task invoke() runs
    public final int kind;
    /**
     * Slot types by kind, in the order first, second, third, fourth: 0 is Device builder, core,
     * DeviceInfo, Context; 1 is MaskedSignals builder, SessionTracker, DeviceInfo, Context; 2 is
     * adcom Device builder, MaskedSignals builder, SessionTracker, Context; any other kind is
     * View, AdEvent, ControllerCallback, ViewBinder. A slot holding another type makes invoke()
     * throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke() {
        g23 unit = g23.a;
        switch (kind) {
            case 0:
                Device.Builder builder = (Device.Builder) this.first;
                android.content.Context context = (android.content.Context) this.fourth;
                // Each optional reading is copied only when present, so a missing value leaves its
                // proto field unset rather than zero.
                HashSet inputLanguages = AnalyticsConfigMapper.getInputLanguages(context);
                if (!inputLanguages.isEmpty()) {
                    builder.addAllInputlanguage(inputLanguages);
                }
                Double batteryLevel = AnalyticsConfigMapper.getBatteryLevel(context);
                if (batteryLevel != null) {
                    builder.setBatterylevel((float) batteryLevel.doubleValue());
                }
                String deviceName = AnalyticsConfigMapper.getDeviceName(context);
                if (deviceName != null) {
                    // The device name is set only when nr2.h0 returns false for it.
                    if (!nr2.h0(deviceName)) {
                        builder.setDevicename(deviceName);
                    }
                    new ArrayList();
                }
                Double screenBrightness = AnalyticsConfigMapper.getScreenBrightness(context);
                if (screenBrightness != null) {
                    builder.setScreenbright((float) screenBrightness.doubleValue());
                }
                // Wall-clock time and SystemClock.elapsedRealtime, which counts time since boot
                // including deep sleep, are read at fill time and always set.
                builder.setTime(System.currentTimeMillis());
                builder.setLastbootup(SystemClock.elapsedRealtime());
                Object core = this.second;
                BidMachineCore bidMachineCore = (BidMachineCore) core;
                // The core supplies the last boot-up time and its history; an empty history adds
                // nothing.
                builder.setLastbootupV2(bidMachineCore.getLastBootUp(context));
                Collection bootHistory = bidMachineCore.getLastBootUpHistory(context);
                if (!bootHistory.isEmpty()) {
                    builder.addAllLastbootupHistory(bootHistory);
                }
                Collection headsetNames = AudioDeviceUtils.getHeadsetNames(context);
                // An empty headset collection is turned into null and skipped; otherwise the
                // result of wx.i0 on it, cast to String, is set when not null.
                if (headsetNames != null && (headsetNames = headsetNames.isEmpty() ? null : headsetNames) != null) {
                    Object firstHeadset = wx.i0(headsetNames);
                    String headsetName = (String) firstHeadset;
                    if (headsetName != null) {
                        builder.setHeadsetname(headsetName);
                    }
                }
                DeviceInfo deviceInfo = (DeviceInfo) this.third;
                // Numbers are narrowed with longValue, so a reading of 2047.9 is sent as 2047.
                Number availableDiskSpaceInMB = deviceInfo.getAvailableDiskSpaceInMB();
                if (availableDiskSpaceInMB != null) {
                    builder.setDiskspace(availableDiskSpaceInMB.longValue());
                }
                Number totalDiskSpaceInMB = deviceInfo.getTotalDiskSpaceInMB();
                if (totalDiskSpaceInMB != null) {
                    builder.setTotaldisk(totalDiskSpaceInMB.longValue());
                }
                Number totalMemBytes = deviceInfo.getRam().getTotalMemBytes();
                if (totalMemBytes != null) {
                    builder.setTotalmem(totalMemBytes.longValue());
                }
                Number freeMemBytes = deviceInfo.getRam().getFreeMemBytes();
                if (freeMemBytes != null) {
                    builder.setFreemem(freeMemBytes.longValue());
                }
                // Empty strings are turned into null, so CPU, GPU and carrier fields are set only
                // when non-empty.
                String name = deviceInfo.getCpu().getName();
                if (name != null) {
                    if (name.length() <= 0) {
                        name = null;
                    }
                    if (name != null) {
                        builder.setCpuname(name);
                    }
                }
                String vendor = deviceInfo.getCpu().getVendor();
                if (vendor != null) {
                    if (vendor.length() <= 0) {
                        vendor = null;
                    }
                    if (vendor != null) {
                        builder.setCpuvendor(vendor);
                    }
                }
                String name2 = deviceInfo.getGpu().getName();
                if (name2 != null) {
                    if (name2.length() <= 0) {
                        name2 = null;
                    }
                    if (name2 != null) {
                        builder.setGpuname(name2);
                    }
                }
                String vendor2 = deviceInfo.getGpu().getVendor();
                if (vendor2 != null) {
                    if (vendor2.length() <= 0) {
                        vendor2 = null;
                    }
                    if (vendor2 != null) {
                        builder.setGpuvendor(vendor2);
                    }
                }
                String simCarrier = deviceInfo.getSimCarrier();
                if (simCarrier != null) {
                    if (simCarrier.length() <= 0) {
                        simCarrier = null;
                    }
                    if (simCarrier != null) {
                        // Unlike the other strings, the carrier is set through a StringValue
                        // wrapper.
                        builder.setSimCarrier(StringValue.of(simCarrier));
                    }
                }
                // The volume goes into a nested AudioContext message holding only that level; a
                // null volume leaves the audio context unset.
                Number volumeLevel = deviceInfo.getAudio().getVolumeLevel(context);
                if (volumeLevel != null) {
                    float floatValue = volumeLevel.floatValue();
                    builder.setAudioContext(com.ralrero.protobuf.adcom.Context.Device.AudioContext.newBuilder()
                            .setVolumelevel(floatValue)
                            .build());
                }
                return unit;
            case 1:
                // Each value passes through a d helper, the tracker's mask and ProtoFieldWrapper
                // before being set. Density, dpi and model are always set, and the hardware
                // version only when it is non-null.
                MaskedSignals.Builder builder2 = (MaskedSignals.Builder) this.first;
                SessionTracker sessionTracker = (SessionTracker) this.second;
                DeviceInfo signalsDeviceInfo = (DeviceInfo) this.third;
                builder2.setPxratio(ProtoFieldWrapper.wrap(sessionTracker.mask(d.C(signalsDeviceInfo.getScreenDensity()))));
                builder2.setPpi(ProtoFieldWrapper.wrap(sessionTracker.mask(d.D(signalsDeviceInfo.getScreenDpi()))));
                builder2.setModel(ProtoFieldWrapper.wrap(sessionTracker.mask(d.F(signalsDeviceInfo.getModel()))));
                String hwv = signalsDeviceInfo.getHWV();
                if (hwv != null) {
                    builder2.setHwv(ProtoFieldWrapper.wrap(sessionTracker.mask(d.F(hwv))));
                }
                String userAgent = UserAgentManager.getUserAgent((android.content.Context) this.fourth);
                // true ^ x equals !x, so the user agent is set only when it is non-null and nr2.h0
                // returns false for it; both paths return the same value.
                if (userAgent != null && (true ^ nr2.h0(userAgent))) {
                    builder2.setUa(ProtoFieldWrapper.wrap(sessionTracker.mask(d.F(userAgent))));
                    return unit;
                }
                new ArrayList();
                return unit;
            case 2:
                com.ralrero.protobuf.adcom.Context.Device.Builder builder4 = (com.ralrero.protobuf.adcom.Context.Device.Builder) this.first;
                SessionTracker sessionTracker2 = (SessionTracker) this.third;
                android.content.Context context2 = (android.content.Context) this.fourth;
                // The adcom device always gets this constant as its ifa; the advertising id
                // fetched next is written only to the masked builder.
                String ifa = "00000000-0000-0000-0000-000000000000";
                builder4.setIfa(ifa);
                MaskedSignals.Builder builder3 = (MaskedSignals.Builder) this.second;
                String advertisingId = AdvertisingIdProvider.getAdvertisingId(context2);
                builder3.setIfa(ProtoFieldWrapper.wrap(sessionTracker2.mask(d.F(advertisingId))));
                // The flag is 1 only when cached advertising data exists and reports limited
                // tracking; no cached data gives 0.
                AdvertisingDataManager$AdvertisingData cachedData = AdvertisingIdProvider.advertisingData;
                builder3
                        .setLmt(ProtoFieldWrapper.wrap(sessionTracker2.mask(d.D((cachedData != null && cachedData.isLimitAdTrackingEnabled()) ? 1 : 0))));
                return unit;
            // Runs the binder on the view first, then the event, then the controller callback.
            default:
                ((ViewBinder) this.fourth).invoke((View) this.first);
                ((AdEvent) this.second).invoke();
                ((ControllerCallback) this.third).invoke();
                return unit;
        }
    }

    /**
     * Takes the builder first and the context last, matching the slot order used by kinds 0 to 2.
     */
    public DeviceProtoFiller(g4 builder, Object second, Object third, android.content.Context context, int kind) {
        super(0);
        this.kind = kind;
        this.first = builder;
        this.second = second;
        this.third = third;
        this.fourth = context;
    }

    /**
     * Takes the fourth slot first, then first, second and third, so callers must order arguments
     * by this signature, not by slot name.
     */
    public DeviceProtoFiller(Object fourth, Object first, Object second, Object third, int kind) {
        super(0);
        this.kind = kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
