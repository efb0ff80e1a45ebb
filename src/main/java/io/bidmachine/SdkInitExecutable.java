/*
 * Applies an init response to SDK state once a Context is supplied. In order, it configures
 * analytics from the response's v2 config, hands the response to the asset cache initializer, and
 * reconciles the BMIFV session count. It then stores or clears the restriction mode and starts
 * crash and ANR reporting. Only the analytics step sits inside a catch, so an exception in any
 * later step stops the steps after it.
 */
package io.bidmachine;

import android.content.Context;

import com.ralrero.protobuf.Struct;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.analytics.MonitorConfig;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.internal.BmifvState;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.sdk.Configuration;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.Reader;
import io.bidmachine.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.StringBuilderFactory;

public final class SdkInitExecutable implements Executable {
    public final BidMachineCore sdk;
    public final String sdkKey;
    public final InitResponse initResponse;
    public final String packageName;
    public final int restrictionMode;

    public SdkInitExecutable(BidMachineCore sdk,
                      String sdkKey,
                      InitResponse response,
                      String packageName,
                      int restrictionMode) {
        this.sdk = sdk;
        this.sdkKey = sdkKey;
        this.initResponse = response;
        this.packageName = packageName;
        this.restrictionMode = restrictionMode;
    }

    @Override
    public final void execute(Object obj) {
        // The argument must be a Context; anything else throws ClassCastException before any step
        // runs.
        Context context = (Context) obj;
        try {
            if (initResponse.hasSdkAnalyticConfigV2()) {
                Configuration config = initResponse.getSdkAnalyticConfigV2();
                Iterable monitorsList = config.getMonitorsList();
                ArrayList<MonitorConfig> monitors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(monitorsList, 10));
                for (Monitor.Configuration configuration : (Iterable<Monitor.Configuration>) monitorsList) {
                    monitors.add(AnalyticsConfigMapper.toMonitorConfig(configuration));
                }

                Iterable readersList = config.getReadersList();
                ArrayList<ReaderConfig> readers = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(readersList, 10));
                for (Reader.Configuration configuration : (Iterable<Reader.Configuration>) readersList) {
                    readers.add(AnalyticsConfigMapper.toReaderConfig(configuration));
                }

                Struct extras = initResponse.getExtras().getPrivate();
                // requireNonNull throws on a null bpk value or extras; the catch below absorbs it,
                // so analytics is skipped entirely for this response.
                String bpk = Objects.requireNonNull(config.getBpk().getValue());
                AnalyticsConfig analyticsConfig = new AnalyticsConfig(packageName, monitors, readers, bpk, Objects.requireNonNull(extras));
                BidMachineAnalytics analytics = BidMachineAnalytics.INSTANCE;
                // Configured first under the package name, then again under the SDK key when the
                // two differ, with the same monitors, readers, bpk and extras; a key equal to the
                // package name gives one call.
                analytics.configure(context, analyticsConfig);
                if (!sdkKey.equals(packageName)) {
                    analyticsConfig = new AnalyticsConfig(sdkKey, monitors, readers, bpk, extras);
                    analytics.configure(context, analyticsConfig);
                }
            }
        } catch (Throwable ignored) {
        }

        sdk.assetCacheInitializer.configure(context, initResponse);

        BmifvState bmifvState = sdk.bmifvStore;
        int newCount = initResponse.getBmifvTtlSessions();
        int oldCount = bmifvState.ttlSessions;
        // A negative TTL from the response is clamped to 0; nothing in the block below runs when
        // the clamped value equals the stored ttlSessions.
        newCount = Math.max(newCount, 0);
        if (newCount != oldCount) {
            bmifvState.ttlSessions = newCount;
            // The remaining count follows the change: going from 0 to a positive value sets it, a
            // decrease subtracts the difference, an increase adds it, and going to 0 sets it to 0.
            // Example: old 10, new 4 subtracts 6; if that leaves 0 or less, generateBMIFV is
            // called with 4 and its result replaces bmifv.
            if (newCount > 0) {
                if (oldCount == 0) {
                    BidMachineSharedPreferenceKt.INSTANCE.setBMIFVTtlSessionCountRemaining(context, newCount);
                } else if (newCount < oldCount) {
                    BidMachineSharedPreferenceKt prefs = BidMachineSharedPreferenceKt.INSTANCE;
                    prefs.decreaseBMIFVTtlSessionCountRemaining(context, oldCount - newCount);
                    if (newCount > 0 && prefs.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                        bmifvState.bmifv = prefs.generateBMIFV(context, newCount);
                    }
                } else {
                    BidMachineSharedPreferenceKt.INSTANCE.increaseBMIFVTtlSessionCountRemaining(context,
                            newCount - oldCount);
                }
            } else {
                BidMachineSharedPreferenceKt.INSTANCE.setBMIFVTtlSessionCountRemaining(context, 0);
            }

            // Stored only when the count changed, after the remaining count has been adjusted.
            BidMachineSharedPreferenceKt.INSTANCE.setLastBMIFVTtlSessionCount(context, newCount);
        }

        // Mode 0 removes restriction_mode from the preferences; any other mode is written there as
        // a string.
        int mode = this.restrictionMode;
        if (mode == 0) {
            PrefsHelper.remove(io.bidmachine.media3.common.audio.d.a(context), "restriction_mode");
        } else {
            PrefsHelper.putString(io.bidmachine.media3.common.audio.d.a(context), "restriction_mode", StringBuilderFactory.nameOf(mode));
        }
        // Mode 1 also writes null under ua in the same preferences.
        if (mode == 1) {
            PrefsHelper.put(io.bidmachine.media3.common.audio.d.a(context), "ua", null);
        }

        // Both trackers get the same crash signal config, with crash tracking started before ANR
        // tracking.
        CrashTracker.reportAndInit(context, this.initResponse.getCrashSignalConfig());
        AnrTracker.initAndReport(context, this.initResponse.getCrashSignalConfig());
    }
}
