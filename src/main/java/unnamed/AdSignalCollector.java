/*
 * Reacts to ad callbacks by passing the ad unit and settings on to zzb, and then reports
 * completion. onAdEvent always leads into generateSignals, and zzd leads there only when
 * signalsOnCallbackEnabled reads true; onAdResponse and zze do nothing. generateSignals checks
 * signalsEnabled on each call. When it is true, it sends the context, version info,
 * adConfig.adUnit, the snapshot from utilSettings.zzi(), the signal target and the options'
 * enabled state to zzb on the object from zzt.zzl().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.internal.ads.zzcch;

public final class AdSignalCollector implements AdEventListener, AdLoadListener {

    public final CompletionListener completionListener;
    public final SignalTarget signalTarget;
    public final SignalOptions signalOptions;
    public final AdConfig adConfig;
    public final Context context;
    public final zzg utilSettings;
    public final VersionInfoParcel versionInfo;

    public AdSignalCollector(Context context, AdConfig adConfig, VersionInfoParcel versionInfoParcel, zzj zzj, CompletionListener completionListener, SignalTarget signalTarget, SignalOptions signalOptions) {
        this.context = context;
        this.adConfig = adConfig;
        this.versionInfo = versionInfoParcel;
        this.utilSettings = zzj;
        this.completionListener = completionListener;
        this.signalTarget = signalTarget;
        this.signalOptions = signalOptions;
    }

    @Override
    public final void onAdEvent(zzcch zzcch) {
        generateSignals();
    }

    @Override
    public final void onAdResponse(AdResponse response) {
    }

    @Override
    public final void zzd(zzbc zzbc) {
        // The flag is read through zzba.zzc() on every callback rather than cached, so a changed
        // flag applies from the next callback onward.
        if (((Boolean) zzba.zzc().a(FeatureFlags.signalsOnCallbackEnabled)).booleanValue()) {
            generateSignals();
        }
    }

    @Override
    public final void zze(String str) {
    }

    public final void generateSignals() {
        if (((Boolean) zzba.zzc().a(FeatureFlags.signalsEnabled)).booleanValue()) {
            String str = this.adConfig.adUnit;
            SettingsSnapshot zzi = this.utilSettings.zzi();
            zzf zzf1 = zzt.zzl();
            boolean enabled = this.signalOptions.isEnabled();
            zzf1.zzb(this.context, this.versionInfo, str, zzi, this.signalTarget, enabled);
        }
        // This sits outside the if, so completionListener hears onComplete on every call, even
        // when signalsEnabled is false and nothing was passed on.
        this.completionListener.onComplete();
    }
}
