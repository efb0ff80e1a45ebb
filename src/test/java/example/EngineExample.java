/*
 * Acts on the app as the engine would: it calls, in order, the ad wrapper's banner, icon,
 * interstitial and rewarded-video methods, the analytics install report, the age-signals check, a
 * rewarded-offers load and show, remote config, and the OAID hand-off. Each result is printed with
 * an [engine] prefix. The class is also the ad wrapper's delegate, so each ad event the wrapper
 * relays is printed as well. Local HTTP servers for analytics and remote config are passed in
 * through system properties, and the main looper is idled by hand wherever an answer arrives
 * there.
 */
package example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.draviza.consoliadsunitywrapper.DravizaSdkBannerDelegate;
import com.draviza.consoliadsunitywrapper.DravizaSdkDelegate;
import com.draviza.consoliadsunitywrapper.DravizaSdkWrapper;
import com.draviza.ca_analytics.CAAnalytics;
import com.draviza.ca_analytics.net.NetworkConstants;
import com.draviza.ca_analytics.server.AnalyticsServer;
import com.util.sdk.helpers.AgeSignalsHelper;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.remoteconfig.RemoteConfigManager;
import com.reyun.solar.engine.remoteconfig.api.RemoteConfigRequest;
import com.reyun.solar.engine.server.RemoteConfigServer;
import com.reyun.solar.engine.unity.bridge.util.OaidUtil;
import com.unity3d.ads.LoadConfiguration;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.RewardedOffersShowListener;
import com.unity3d.ads.ShowConfiguration;
import com.unity3d.ads.ShowFinishState;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the game engine that loads this code: it calls the app's engine-facing parts as the engine
 * would, and prints what comes back. Run it with EngineExampleRunner (see README, "Example").
 */
public class EngineExample implements DravizaSdkDelegate, DravizaSdkBannerDelegate {

    /**
     * Steps run one after another on the calling thread. Where an answer is asynchronous, the step
     * idles the main looper or waits on a latch with a time bound, and a timeout only shows up as
     * false or missing output, never as an exception.
     */
    public static void run(Activity activity) throws Exception {
        // The engine's own view fills the activity; ads are placed over it.
        activity.setContentView(new View(activity));
        // The content frame holds one child, the engine's view, so its child count minus one is
        // the number of ad views placed over it.
        ViewGroup content = activity.findViewById(android.R.id.content);

        // The ad bridge.
        EngineExample engine = new EngineExample();
        DravizaSdkWrapper ads = DravizaSdkWrapper.instance();
        // init is given this object as delegate, so the wrapper's events reach the print methods
        // at the bottom.
        ads.init("example-app-key", activity, "AdsManager", true, true, engine);
        print("showBanner(1, scene 0, size 1, bottom center) -> " + ads.showBanner(1, 0, 1, 1, engine));
        // The icon uses id 2 and the banner id 1; destroyIcon and destroyBanner below remove them
        // by those ids.
        ads.showIconAd(2, 0, 1, 0, true, 40, 100);
        // With both the banner and the icon placed in the frame, it holds 3 children and this
        // prints 2.
        print("ad views over the engine's view -> " + (content.getChildCount() - 1));
        // Each availability check is printed just before the matching show, so the output pairs
        // each show result with whether that ad was loaded.
        print("isInterstitialLoaded(0) -> " + ads.isInterstitialLoaded(0));
        print("showInterstitial(0) -> " + ads.showInterstitial(0));
        print("isStaticInterstitialLoaded(0) -> " + ads.isStaticInterstitialLoaded(0));
        print("showStaticInterstitial(0) -> " + ads.showStaticInterstitial(0));
        print("isRewardedVideoAvailable(0) -> " + ads.isRewardedVideoAvailable(0));
        print("showRewardedVideoAd(0) -> " + ads.showRewardedVideoAd(0));
        ads.destroyIcon(2);
        ads.destroyBanner(1);
        // If both ad views were removed from the frame, the count drops back to 1 child and this
        // prints 0.
        print("ad views over the engine's view after destroy -> " + (content.getChildCount() - 1));

        // The app reports its install once, to the stand-in analytics server on this machine.
        Context context = activity.getApplicationContext();
        AnalyticsServer analyticsServer = new AnalyticsServer(0);
        // The server's base URL goes into the property named by NetworkConstants.SERVER_PROPERTY,
        // so the install report is sent to this server.
        System.setProperty(NetworkConstants.SERVER_PROPERTY, analyticsServer.baseUrl());
        // Robolectric's networks carry no type name, which DeviceUtils.networkAvailable matches on.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // mTypeName is a private NetworkInfo field, hence the reflective write: Wi-Fi networks
            // get WIFI and every other type MOBILE, and each is then marked connected.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            Shadows.shadowOf(info).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        // Success is visible only through the downloadRecorded flag in the CA_ANALYTICS
        // preferences, which the loop below polls.
        CAAnalytics.getInstance().init(context, context.getPackageName());
        SharedPreferences analyticsPrefs = context.getSharedPreferences("CA_ANALYTICS", Context.MODE_PRIVATE);
        // Polls for up to 10 s, sleeping 20 ms per round; on timeout it falls through and the
        // lines below print false.
        for (long end = System.currentTimeMillis() + 10000;
             !analyticsPrefs.getBoolean("downloadRecorded", false) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();   // Volley and the id lookup answer on the main looper
        }
        print("analytics server got -> " + analyticsServer.received());
        print("downloadRecorded -> " + analyticsPrefs.getBoolean("downloadRecorded", false));
        // Stopped only after received() has been printed, so the printed list covers the whole
        // report.
        analyticsServer.stop();

        // The engine's age-signals check (no Play Store here: the library answers an error).
        AgeSignalsHelper.checkAgeSignals(activity, json -> print("age signals -> " + json));
        // Only one idle follows, and the result is not awaited, so an answer needing further
        // rounds may never print.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The app initializes the ad SDK, loads a rewarded-offers ad and shows it.
        UnityAds.initialize(context, "1234567");
        // Counted down on completion, on show failure, and on a load that yields no ad, so the
        // await returns as soon as the flow ends either way.
        CountDownLatch rewardedOffersDone = new CountDownLatch(1);
        RewardedOffersShowListener showListener = new RewardedOffersShowListener() {
            @Override public void onStarted(RewardedOffersAd ad) { print("rewarded offers show started"); }
            @Override public void onClicked(RewardedOffersAd ad) { print("rewarded offers clicked"); }
            @Override public void onCompleted(RewardedOffersAd ad, ShowFinishState state) {
                print("rewarded offers show completed -> " + state);
                rewardedOffersDone.countDown();
            }
            @Override public void onFailed(RewardedOffersAd ad, UnityAdsError error) {
                print("rewarded offers show failed -> " + error);
                rewardedOffersDone.countDown();
            }
        };
        // The show starts inside the load callback, so it only runs once a load has actually
        // produced an ad.
        RewardedOffersAd.load(new LoadConfiguration("rewardedOffers"), (ad, error) -> {
            print("rewarded offers loaded -> " + (ad != null) + ", error " + error);
            if (ad != null) {
                ad.show(context, new ShowConfiguration("reward-1"), showListener);
            } else {
                rewardedOffersDone.countDown();
            }
        });
        // Prints false if nothing ended the flow within 10 s.
        print("rewarded offers finished -> " + rewardedOffersDone.await(10, TimeUnit.SECONDS));

        // Remote config. The app starts the SDK, then fetches from the stand-in server.
        RemoteConfigServer rcServer = new RemoteConfigServer(0);
        // Two served parameters; sound is not among them and comes only from the local default set
        // below.
        rcServer.setParams(new JSONArray("[{name: welcome, type: 1, value: 'Hello, player'},"
                + " {name: max_level, type: 2, value: 30}]"));
        System.setProperty(RemoteConfigRequest.URL_PROPERTY, rcServer.getUrl());
        // Order as in RemoteConfigManagerTest: SDK initialize, then the local default, then
        // rcInitialize, then the fetch.
        SolarEngineManager.getInstance().initialize(context, "example-app-key", new SolarEngineConfig(true,
                new RemoteConfig(RemoteConfig.MergeType.WITH_USER, null, null, null)));
        RemoteConfigManager rc = RemoteConfigManager.getInstance();
        rc.setRemoteDefaultConfig(new JSONArray("[{name: sound, type: 3, value: true}]"));
        rc.rcInitialize();
        CountDownLatch answered = new CountDownLatch(1);
        rc.asyncFetchRemoteConfig("max_level", 10, value -> {
            print("max_level (async fetch) -> " + value);
            answered.countDown();
        });
        // At most 1000 rounds, each a 10 ms latch wait plus an idle, so about 10 s of waiting
        // before it gives up.
        for (int i = 0; i < 1000 && !answered.await(10, TimeUnit.MILLISECONDS); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle(); // Volley answers on the main looper
        }
        // Read after the async fetch has stored the reply, so the served text is expected here
        // rather than the fallback Hi.
        print("welcome (fast fetch) -> " + rc.fastFetchRemoteConfig("welcome", "Hi"));
        print("sound (default) -> " + rc.fastFetchRemoteConfig("sound", false));
        // The no-argument fetch is printed through its return value's string form.
        print("all -> " + rc.fastFetchRemoteConfig());
        rcServer.stop();

        // The engine hands in the OAID; the bridge hands it on to the OAID plugin's stand-in.
        OaidUtil.setOaid("example-oaid");
        // The bridge's only visible result is its log, so each entry under the OaidUtil tag is
        // printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SolarEngine.OaidUtil")) {
            print("OAID -> " + item.msg);
        }
    }

    /**
     * The prefix keeps the engine's lines apart from the SDK's own output on standard out.
     */
    static void print(String line) {
        System.out.println("[engine] " + line);
    }

    /**
     * Delegate callbacks from the ad wrapper: each prints its name and arguments and keeps no
     * state.
     */
    @Override public void initializedStatus(boolean isInitialized) { print("initializedStatus " + isInitialized); }
    @Override public void onError(String errorMsg) { print("onError " + errorMsg); }
    @Override public void didClickInterstitial(String scene) { print("didClickInterstitial " + scene); }
    @Override public void didCloseInterstitial(String scene) { print("didCloseInterstitial " + scene); }
    @Override public void didDisplayInterstitial(String scene) { print("didDisplayInterstitial " + scene); }
    @Override public void didFailedToDisplayInterstitial(String scene, String error) { print("didFailedToDisplayInterstitial " + scene + " " + error); }
    @Override public void staticInterstitialAdClicked(String scene) { print("staticInterstitialAdClicked " + scene); }
    @Override public void staticInterstitialAdClosed(String scene) { print("staticInterstitialAdClosed " + scene); }
    @Override public void staticInterstitialAdFailedToDisplay(String scene, String error) { print("staticInterstitialAdFailedToDisplay " + scene + " " + error); }
    @Override public void staticInterstitialAdShown(String scene) { print("staticInterstitialAdShown " + scene); }
    @Override public void rewardedVideoAdClicked(String scene) { print("rewardedVideoAdClicked " + scene); }
    @Override public void rewardedVideoAdClosed(String scene) { print("rewardedVideoAdClosed " + scene); }
    @Override public void rewardedVideoAdCompleted(String scene, int rewardPoints) { print("rewardedVideoAdCompleted " + scene + " " + rewardPoints); }
    @Override public void rewardedVideoAdFailed(String scene, String errorMsg) { print("rewardedVideoAdFailed " + scene + " " + errorMsg); }
    @Override public void rewardedVideoAdLoaded(String scene) { print("rewardedVideoAdLoaded " + scene); }
    @Override public void rewardedVideoAdShown(String scene) { print("rewardedVideoAdShown " + scene); }
    @Override public void rewardedVideoAdShownFailed(String scene, String errorMsg) { print("rewardedVideoAdShownFailed " + scene + " " + errorMsg); }
    @Override public void didClickIconAd(String scene) { print("didClickIconAd " + scene); }
    @Override public void didCloseIconAd(String scene) { print("didCloseIconAd " + scene); }
    @Override public void didDisplayIconAd(String scene) { print("didDisplayIconAd " + scene); }
    @Override public void didFailedToDisplayIconAd(String scene, String error) { print("didFailedToDisplayIconAd " + scene + " " + error); }
    @Override public void didRefreshIconAd(String scene) { print("didRefreshIconAd " + scene); }
    @Override public void onInAppPurchaseFailed(String errorJson) { print("onInAppPurchaseFailed " + errorJson); }
    @Override public void onInAppPurchaseRestored(String detailsJson) { print("onInAppPurchaseRestored " + detailsJson); }
    @Override public void onInAppPurchaseSuccessed(String detailsJson) { print("onInAppPurchaseSuccessed " + detailsJson); }
    @Override public void bannerAdLoaded(String scene) { print("bannerAdLoaded " + scene); }
    @Override public void bannerAdClicked(String scene) { print("bannerAdClicked " + scene); }
    @Override public void bannerAdClosed(String scene) { print("bannerAdClosed " + scene); }
    @Override public void bannerAdFailedToLoad(String scene, String errorMsg) { print("bannerAdFailedToLoad " + scene + " " + errorMsg); }
    @Override public void bannerAdRefreshed(String scene) { print("bannerAdRefreshed " + scene); }
}
