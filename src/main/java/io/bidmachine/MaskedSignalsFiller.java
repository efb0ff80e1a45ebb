/*
 * Fills a MaskedSignals builder with device readings, passing each value through a d helper, the
 * session tracker's mask and ProtoFieldWrapper before setting it. It covers the same readings as
 * kind 0 of DeviceProtoFiller: input languages, battery, device name, brightness, times and boot
 * history, headset, disk, memory, CPU, GPU, carrier and volume. Optional readings that are null or
 * empty stay unset, while the three times are set on every run. invoke() returns g23.a.
 */
package io.bidmachine;

import android.content.Context;
import android.os.SystemClock;

import io.bidmachine.internal.SessionTracker;
import io.bidmachine.media3.common.audio.d;
import io.bidmachine.protobuf.sdk.MaskedSignals;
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

public final class MaskedSignalsFiller extends me1 implements mz0 {

    public final Context context;
    public final MaskedSignals.Builder builder;
    /**
     * Masks every value before it is wrapped.
     */
    public final SessionTracker signalMasker;
    /**
     * Holds the core object, which is read for the last boot-up time and its history.
     */
    public final BidMachineCore settings;
    public final DeviceInfo deviceInfo;

    /**
     * Stores the collaborators only; nothing is read until invoke() runs, so each call takes fresh
     * readings.
     */
    public MaskedSignalsFiller(
            Context context,
            MaskedSignals.Builder builder,
            SessionTracker signalMasker,
            BidMachineCore settings,
            DeviceInfo deviceInfo) {
        super(0);
        this.context = context;
        this.builder = builder;
        this.signalMasker = signalMasker;
        this.settings = settings;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object invoke() {
        final Context context = this.context;
        final MaskedSignals.Builder builder = this.builder;
        final SessionTracker signalMasker = this.signalMasker;
        final BidMachineCore settings = this.settings;
        final DeviceInfo deviceInfo = this.deviceInfo;

        // The input languages are masked as one collection value, not one language at a time.
        HashSet inputLanguage = AnalyticsConfigMapper.getInputLanguages(context);
        if (!inputLanguage.isEmpty()) {
            builder.setInputlanguage(ProtoFieldWrapper.wrap(signalMasker.mask(d.G(inputLanguage))));
        }

        // Battery level is narrowed from double to float before masking; a null reading leaves the
        // field unset.
        Double batteryLevel = AnalyticsConfigMapper.getBatteryLevel(context);
        if (batteryLevel != null) {
            builder.setBatterylevel(ProtoFieldWrapper.wrap(signalMasker.mask(d.C(batteryLevel.floatValue()))));
        }

        String deviceName = AnalyticsConfigMapper.getDeviceName(context);
        if (deviceName != null) {
            // The name is set only when nr2.h0 returns false for it.
            if (!nr2.h0(deviceName)) {
                builder.setDevicename(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(deviceName))));
            }
            new ArrayList<>();
        }

        Double screenBrightness = AnalyticsConfigMapper.getScreenBrightness(context);
        if (screenBrightness != null) {
            builder.setScreenbright(ProtoFieldWrapper.wrap(signalMasker.mask(d.C(screenBrightness.floatValue()))));
        }

        // Clock time, elapsed time since boot and the core's last boot-up time have no presence
        // check, while an empty boot history is skipped.
        builder.setTime(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(System.currentTimeMillis()))));
        builder.setLastbootup(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(SystemClock.elapsedRealtime()))));
        builder.setLastbootupV2(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(settings.getLastBootUp(context)))));
        Collection bootHistory = settings.getLastBootUpHistory(context);
        if (!bootHistory.isEmpty()) {
            builder.setLastbootupHistory(ProtoFieldWrapper.wrap(signalMasker.mask(d.G(bootHistory))));
        }

        // Audio information
        Collection headsetNames = AudioDeviceUtils.getHeadsetNames(context);
        // An empty headset collection is treated like null; otherwise the result of wx.i0, cast to
        // String, is masked when non-null.
        if (headsetNames != null) {
            Collection result = headsetNames.isEmpty() ? null : headsetNames;
            if (result != null) {
                String headsetName = (String) wx.i0(result);
                if (headsetName != null) {
                    builder.setHeadsetname(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(headsetName))));
                }
            }
        }
        // Disk and memory numbers are narrowed with longValue, so 1023.7 is masked as 1023.
        Number freeDiskSpace = deviceInfo.getAvailableDiskSpaceInMB();
        if (freeDiskSpace != null) {
            builder.setDiskspace(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(freeDiskSpace.longValue()))));
        }
        Number totalDiskSpace = deviceInfo.getTotalDiskSpaceInMB();
        if (totalDiskSpace != null) {
            builder.setTotaldisk(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(totalDiskSpace.longValue()))));
        }
        Number totalMemory = deviceInfo.getRam().getTotalMemBytes();
        if (totalMemory != null) {
            builder.setTotalmem(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(totalMemory.longValue()))));
        }
        Number freeMemory = deviceInfo.getRam().getFreeMemBytes();
        if (freeMemory != null) {
            builder.setFreemem(ProtoFieldWrapper.wrap(signalMasker.mask(d.E(freeMemory.longValue()))));
        }
        // Strings are set only when non-null and non-empty. The carrier is masked like the others
        // rather than wrapped in StringValue as in the clear-text fill.
        String cpuName = deviceInfo.getCpu().getName();
        if (cpuName != null && cpuName.length() > 0) {
            builder.setCpuname(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(cpuName))));
        }
        String cpuVendor = deviceInfo.getCpu().getVendor();
        if (cpuVendor != null && cpuVendor.length() > 0) {
            builder.setCpuvendor(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(cpuVendor))));
        }
        String gpuName = deviceInfo.getGpu().getName();
        if (gpuName != null && gpuName.length() > 0) {
            builder.setGpuname(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(gpuName))));
        }
        String gpuVendor = deviceInfo.getGpu().getVendor();
        if (gpuVendor != null && gpuVendor.length() > 0) {
            builder.setGpuvendor(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(gpuVendor))));
        }
        String simCarrier = deviceInfo.getSimCarrier();
        if (simCarrier != null && simCarrier.length() > 0) {
            builder.setSimCarrier(ProtoFieldWrapper.wrap(signalMasker.mask(d.F(simCarrier))));
        }
        // Volume is masked straight into its own field instead of the nested audio context used in
        // the clear-text fill.
        Number volumeLevel = deviceInfo.getAudio().getVolumeLevel(context);
        if (volumeLevel != null) {
            builder.setVolumeLevel(ProtoFieldWrapper.wrap(signalMasker.mask(d.C(volumeLevel.floatValue()))));
        }
        return g23.a;
    }
}
