/*
 * A Runnable that defers one of many calls. The constructor captures an integer selector, a target
 * and an argument. run() casts the target and argument to the types that selector expects and
 * makes the matching call. Cases 0 to 8 only forward, case 9 registers a view with an AdSession,
 * and case 10 runs one step of an ad-unit waterfall. The later cases relay load results,
 * LoadAdError failures and AdValue events from listener objects to the d0 callback they hold.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.iab.omid.library.appodeal.adsession.AdSession;

import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.Waterfall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int type;
    /**
     * Cast in run() to the class the selected case expects. A mismatched type fails with
     * ClassCastException when the runnable executes, not when it is constructed.
     */
    public final Object target;
    /**
     * Second operand of the selected call. The error and AdValue cases dereference it without a
     * null check, while the interstitial and rewarded cases accept null.
     */
    public final Object argument;

    public DispatchRunnable2(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Runs the action selected by type on target with argument.
    @Override
    public final void run() {
        int variant = type;
        switch (variant) {
            // Cases 0 to 8 only cast and forward, so the order of target and argument in each call
            // must match the receiving method's parameters.
            case 0:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) target, (Runnable) argument);
                break;
            case 1:
                com.applovin.impl.h0.b((com.applovin.impl.h0) target, (SensorEventListener) argument);
                break;
            case 2:
                ((yads.h42) target).a((yads.uf4) argument);
                break;
            case 3: {
                com.mbridge.msdk.setting.i setting = (com.mbridge.msdk.setting.i) target;
                // Here the argument is passed first and the target second, the reverse of the
                // neighbouring cases.
                com.mbridge.msdk.setting.i.a((String) argument, setting);
                break;
            }
            case 4:
                // Cases 4 to 6 share the Context argument and differ only in the target's static
                // type, which picks the overload that is called.
                com.inmobi.media.ie.b((WindowInsets) target, (Context) argument);
                break;
            case 5:
                com.inmobi.media.ie.a((Integer) target, (Context) argument);
                break;
            case 6:
                com.inmobi.media.ie.a((Map) target, (Context) argument);
                break;
            case 7:
                AdRequest.b((io.bidmachine.a2) target, (RequestExtension.Builder) argument);
                break;
            case 8:
                SessionManager.a((SessionManager) target, (Context) argument);
                break;
            case 9: {
                io.bidmachine.ads.networks.adaptiverendering.measurer.e measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.e) target;
                ViewGroup view = (ViewGroup) argument;
                try {
                    // When the session field is null, nothing is registered and no logging call is
                    // made.
                    AdSession adSession = measurer.g;
                    if (adSession != null) {
                        adSession.registerAdView(view);
                        io.bidmachine.core.a.c(measurer.c, "registerView");
                    }
                } catch (Throwable throwable) {
                    io.bidmachine.core.a.i(throwable);
                }
                break;
            }
            case 10: {
                io.bidmachine.ads.networks.gam_dynamic.e0 loader = (io.bidmachine.ads.networks.gam_dynamic.e0) target;
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) argument;
                String waterfallId = loader.l;
                io.bidmachine.utils.k handler = loader.c_3;
                io.bidmachine.ads.networks.gam_dynamic.d store = loader.h;
                AdsFormat adsFormat = loader.f;
                io.bidmachine.ads.networks.gam_dynamic.p auctionAd = store.a(adsFormat);

                // All three checks must hold to end the waterfall here. A stored ad must exist for
                // this format, the offered unit's price must not exceed that ad's price, and
                // store.b must reach loader.o. Example: stored price 2.0, unit price 1.5 and both
                // values 3 take this branch; a unit price of 2.5 goes to the load path instead.
                if (auctionAd != null && adUnit.getPrice() <= auctionAd.d.getPrice() && store.b(adsFormat) >= loader.o) {
                    io.bidmachine.core.a.b(handler, new io.bidmachine.ads.networks.gam_dynamic.c0(loader, 2));
                    // The current unit and then each unit still in loader.m get a STATUS_SKIPPED
                    // result before loader.d() is called.
                    loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    // Iteration over a ConcurrentLinkedQueue is weakly consistent, so units added
                    // during the loop may or may not be visited.
                    for (Waterfall.Configuration.AdUnit remaining : (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) loader.m) {
                        loader.a(remaining, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    }
                    loader.d();
                } else {
                    try {
                        io.bidmachine.ads.networks.gam_dynamic.p internalAd = loader.g.a(loader.e, loader.k, loader.f, adUnit,
                                new com.facebook.ads.a(loader, 9));
                        // A null ad takes the same route as the catch below: the unit is marked
                        // skipped with a message, and c(null) is called.
                        if (internalAd == null) {
                            io.bidmachine.core.a.b(handler, new io.bidmachine.ads.networks.gam_dynamic.c0(loader, 3));
                            loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a.c("Can't create InternalAd"));
                            loader.c(null);
                        } else {
                            ConcurrentHashMap map = internalAd.g;
                            // TextUtils.isEmpty treats both null and an empty id as unset, in
                            // which case neither map entry is added.
                            if (!TextUtils.isEmpty(waterfallId)) {
                                map.put("gam_waterfall_id", waterfallId);
                                map.put("", adUnit.getAdUnitId());
                            }
                            Context context = loader.d;
                            io.bidmachine.ads.networks.gam_dynamic.d0 callback = new io.bidmachine.ads.networks.gam_dynamic.d0(loader);
                            // The order is fixed: a c task is posted on the ad's a_3, then a
                            // DispatchRunnable3 with selector 10 goes to j.l with the application
                            // context, then the AdUnitLoadStart event is sent.
                            io.bidmachine.core.a.b(internalAd.a_3, new io.bidmachine.ads.networks.gam_dynamic.c(internalAd, 1));
                            io.bidmachine.core.j.l(new DispatchRunnable3(10, internalAd, context.getApplicationContext(), callback));
                            loader.e(TrackEventType.AdUnitLoadStart, internalAd.d, internalAd, null);
                        }
                    } catch (Throwable throwable) {
                        io.bidmachine.core.a.i(throwable);
                        loader.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.a.e("Exception loading InternalAd object", throwable));
                        loader.c(null);
                    }
                }
                break;
            }
            // The error cases 11, 14, 16, 19, 21, 25 and 27 share one shape. The LoadAdError's
            // code and message are wrapped with a.p into a new error object, which goes with the
            // listener's ad to the callback's a method. getCode is called on the argument, so it
            // must be non-null.
            case 11: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) target;
                LoadAdError loadAdError = (LoadAdError) argument;
                // Listeners of class e keep the callback in d and the ad in e; the g and i
                // listeners keep them in b and c.
                io.bidmachine.ads.networks.gam_dynamic.d0 adCallback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.d;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d) listener.e;
                io.bidmachine.utils.a adErrorInfo = io.bidmachine.utils.a.p;
                adCallback.a(internalAd, new io.bidmachine.utils.a(adErrorInfo, loadAdError.getCode(), loadAdError.getMessage()));
                break;
            }
            // AdValue cases convert the value with the version's helper and pass the result to h
            // on the wrapper's a field. The 21.0.0 and 23.0.0 wrappers use j.b, the 22.0.0 ones
            // i.b.
            case 12: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c) target;
                AdValue adValue = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue));
                break;
            }
            case 13: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                AdManagerInterstitialAd readyInterstitialAd = (AdManagerInterstitialAd) argument;
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) listener.c;
                io.bidmachine.ads.networks.gam_dynamic.q loadResult = null;
                // A null interstitial leaves the result null, and that null is still passed to
                // both calls below.
                if (readyInterstitialAd != null) {
                    // Interstitial cases pass a six-element name array to the price helper, and
                    // rewarded cases pass a five-element one.
                    String[] names = {"", "", "", "", "", ""};
                    Waterfall.Result.EstimatedPrice price = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(readyInterstitialAd, names);
                    ResponseInfo responseInfo = readyInterstitialAd.getResponseInfo();
                    loadResult = new io.bidmachine.ads.networks.gam_dynamic.q(price, responseInfo.toString());
                }
                // The ad's e always receives the result before the callback's b is invoked with
                // the same object; the later interstitial and rewarded cases keep this order.
                internalAd.e(loadResult);
                io.bidmachine.ads.networks.gam_dynamic.d0 readyAdapter = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.b;
                readyAdapter.b(internalAd, loadResult);
                break;
            }
            case 14: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                LoadAdError errorAd = (LoadAdError) argument;
                io.bidmachine.ads.networks.gam_dynamic.d0 errorCallback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.b;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g errorInstance = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) listener.c;
                io.bidmachine.utils.a errorInfo = io.bidmachine.utils.a.p;
                errorCallback.a(errorInstance, new io.bidmachine.utils.a(errorInfo, errorAd.getCode(), errorAd.getMessage()));
                break;
            }
            case 15: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f) target;
                AdValue price = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(price));
                break;
            }
            case 16: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                LoadAdError loadError = (LoadAdError) argument;
                io.bidmachine.ads.networks.gam_dynamic.d0 callback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.b;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) listener.c;
                callback.a(internalAd, new io.bidmachine.utils.a(io.bidmachine.utils.a.p, loadError.getCode(), loadError.getMessage()));
                break;
            }
            case 17: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                RewardedAd rewardedItem = (RewardedAd) argument;
                io.bidmachine.ads.networks.gam_dynamic.p rewardedAdUnit = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) listener.c;
                // Same shape as case 13, but for a RewardedAd; a null ad again yields a null
                // result.
                final io.bidmachine.ads.networks.gam_dynamic.q loadResult = rewardedItem != null
                        ? new io.bidmachine.ads.networks.gam_dynamic.q(
                                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(rewardedItem, new String[]{"", "", "", "", ""}),
                                rewardedItem.getResponseInfo().toString())
                        : null;
                rewardedAdUnit.e(loadResult);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) listener.b).b(rewardedAdUnit, loadResult);
                break;
            }
            case 18: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h) target;
                AdValue adValue = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue));
                break;
            }
            case 19: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) target;
                LoadAdError error = (LoadAdError) argument;
                io.bidmachine.ads.networks.gam_dynamic.d0 callback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.d;
                // The listener class comes from 21.0.0 for every version; only the ad class cast
                // from its field changes.
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d) listener.e;
                io.bidmachine.utils.a adErrorInfo = io.bidmachine.utils.a.p;
                callback.a(internalAd, new io.bidmachine.utils.a(adErrorInfo, error.getCode(), error.getMessage()));
                break;
            }
            case 20: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c) target;
                AdValue adValue = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b(adValue));
                break;
            }
            case 21: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                LoadAdError loadError = (LoadAdError) argument;
                io.bidmachine.ads.networks.gam_dynamic.d0 callback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.b;
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f) listener.c;
                io.bidmachine.utils.a errorInfo = io.bidmachine.utils.a.p;
                callback.a(internalAd, new io.bidmachine.utils.a(errorInfo, loadError.getCode(), loadError.getMessage()));
                break;
            }
            case 22: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                AdManagerInterstitialAd interstitialAdUnit = (AdManagerInterstitialAd) argument;
                io.bidmachine.ads.networks.gam_dynamic.p intersPlacement = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.f) listener.c;
                io.bidmachine.ads.networks.gam_dynamic.q loadResult = null;
                if (interstitialAdUnit != null) {
                    loadResult = new io.bidmachine.ads.networks.gam_dynamic.q(
                            io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.c(interstitialAdUnit, new String[]{"", "", "", "", "", ""}),
                            interstitialAdUnit.getResponseInfo().toString());
                }
                intersPlacement.e(loadResult);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) listener.b).b(intersPlacement, loadResult);
                break;
            }
            case 23: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e) target;
                AdValue adValue = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b(adValue));
                break;
            }
            case 24: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                RewardedAd rewardedAd = (RewardedAd) argument;
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h) listener.c;
                io.bidmachine.ads.networks.gam_dynamic.q loadResult = null;
                if (rewardedAd != null) {
                    loadResult = new io.bidmachine.ads.networks.gam_dynamic.q(
                            io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.c(rewardedAd, new String[]{"", "", "", "", ""}),
                            rewardedAd.getResponseInfo().toString());
                }
                internalAd.e(loadResult);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) listener.b).b(internalAd, loadResult);
                break;
            }
            case 25: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.i listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.i) target;
                LoadAdError loadError = (LoadAdError) argument;
                io.bidmachine.ads.networks.gam_dynamic.d0 callback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.b;
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.h) listener.c;
                io.bidmachine.utils.a errorInfo = io.bidmachine.utils.a.p;
                callback.a(internalAd, new io.bidmachine.utils.a(errorInfo, loadError.getCode(), loadError.getMessage()));
                break;
            }
            case 26: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.g wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.g) target;
                AdValue adValue = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.i.b(adValue));
                break;
            }
            case 27: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.e listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.e) target;
                LoadAdError loadError = (LoadAdError) argument;
                io.bidmachine.ads.networks.gam_dynamic.d0 callback = (io.bidmachine.ads.networks.gam_dynamic.d0) listener.d;
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d) listener.e;
                io.bidmachine.utils.a errorInfo = io.bidmachine.utils.a.p;
                callback.a(internalAd, new io.bidmachine.utils.a(errorInfo, loadError.getCode(), loadError.getMessage()));
                break;
            }
            case 28: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c wrapper = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c) target;
                AdValue adValue = (AdValue) argument;
                wrapper.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.j.b(adValue));
                break;
            }
            // Reached for 29 and for any other value without a case. It handles an interstitial
            // result for the 23.0.0 ad class, in the same way as cases 13 and 22.
            default: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.g listener = (io.bidmachine.ads.networks.gam.versions.v21_0_0.g) target;
                AdManagerInterstitialAd adInter = (AdManagerInterstitialAd) argument;
                io.bidmachine.ads.networks.gam_dynamic.p internalAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.g) listener.c;
                io.bidmachine.ads.networks.gam_dynamic.q loadResult = null;
                if (adInter != null) {
                    Waterfall.Result.EstimatedPrice estPrice = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.j.c(adInter, new String[]{"", "", "", "", "", ""});
                    ResponseInfo resp = adInter.getResponseInfo();
                    loadResult = new io.bidmachine.ads.networks.gam_dynamic.q(estPrice, resp.toString());
                }
                internalAd.e(loadResult);
                ((io.bidmachine.ads.networks.gam_dynamic.d0) listener.b).b(internalAd, loadResult);
                break;
            }
        }
    }
}
