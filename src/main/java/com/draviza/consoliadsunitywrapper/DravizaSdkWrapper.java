/*
 * Connects a game engine to an ad SDK. After one init call, show and query methods pass integer
 * scene ids to the SDK as strings, and banner and icon ad views are placed on the activity's
 * content view and recorded by caller id so they can be removed later. SDK callbacks come back
 * through the interface methods and the per-ad listeners. Each one is handed to the stored
 * delegate on a newly started thread, so the SDK's calling thread returns without waiting on
 * engine code. Every public entry point does nothing, or returns false, until init has stored the
 * plugin and the ready flag is true.
 */
package com.draviza.consoliadsunitywrapper;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draviza.sdk.AppItUpAndroidPlugin;
import com.draviza.sdk.AppItUpDelegateInterface;
import com.draviza.sdk.bannerads.CABannerListener;
import com.draviza.sdk.bannerads.CABannerPosition;
import com.draviza.sdk.iconads.CAIconAdListener;
import com.draviza.sdk.iconads.CAIconSize;
import com.draviza.sdk.iconads.IconAdView;
import com.draviza.sdk.iconads.IconAnimationConstant;
import com.draviza.sdk.inapp.CAInAppDetails;
import com.draviza.sdk.inapp.CAInAppError;
import com.draviza.sdk.interstitialads.CAInterstitialAdListener;
import com.draviza.sdk.interstitialads.CAStaticInterstitialAdListener;

import java.util.HashMap;

/**
 * Bridges the ad SDK and a game engine: forwards SDK callbacks to a DravizaSdkDelegate and
 * keeps the banner and icon views it has placed, keyed by the caller's integer id turned into a
 * string.
 */
public class DravizaSdkWrapper implements AppItUpDelegateInterface, CAInterstitialAdListener, CAStaticInterstitialAdListener {
    /**
     * Banners shown by showBanner, keyed by the caller's id as a decimal string. showBanner keeps
     * at most one entry per id by destroying the old one first.
     */
    private HashMap<String, CAUnityBanner> bannerHashMap = new HashMap<>();
    /**
     * Icon views that have been displayed, keyed by the caller's instance id as a string. It is
     * written from SDK display callbacks and cleared from destroyIcon's UI-thread task.
     */
    private HashMap<String, IconAdView> iconHashMap = new HashMap<>();
    private Activity activity;
    /**
     * Set from init's go argument. Nothing in this class reads it again.
     */
    private String gameObjectName = "";
    /**
     * Single shared instance, created on the first call to instance() and returned unchanged on
     * every later call.
     */
    private static DravizaSdkWrapper sdkWrapper;
    private DravizaSdkDelegate dravizaSdkDelegate;
    private AppItUpAndroidPlugin appItUpAndroidPlugin;
    /**
     * Set to true by init and then overwritten by whatever status the SDK reports through
     * initializedStatus. It is volatile because that callback can come from a thread other than
     * the one calling the show methods.
     */
    private volatile boolean isAppItUpInitialized = false;

    private DravizaSdkWrapper() {
    }

    /**
     * Lazily builds the one wrapper. There is no lock, so the first call decides which object
     * every later caller gets.
     */
    public static DravizaSdkWrapper instance() {
        if (sdkWrapper == null) {
            sdkWrapper = new DravizaSdkWrapper();
        }
        return sdkWrapper;
    }

    /**
     * Detaches and destroys the banner stored under this id. The map entry is removed at once on
     * the caller's thread, while the view teardown runs later on the UI thread.
     */
    public void destroyBanner(int bannerID) {

        if (!isAppItUpInitialized) return;
        if (appItUpAndroidPlugin == null) return;

        // Keys use the decimal form of the id, so 7 becomes "7", matching the keys that showBanner
        // writes.
        String bannerKey = "" + bannerID;
        if (bannerHashMap.containsKey(bannerKey)) {
            final CAUnityBanner unityBanner = bannerHashMap.get(bannerKey);
            // View work must run on the activity's UI thread. The banner reference is captured
            // first so the task still has it after the map entry is gone.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unityBanner.destroyBanner(activity);
                }
            });
            bannerHashMap.remove(bannerKey);
        }
    }


    /**
     * Hides and removes the icon stored under this id. All of the work after the lookup is posted
     * to the UI thread.
     */
    public void destroyIcon(int iconId) {
        if (!isAppItUpInitialized) return;
        if (appItUpAndroidPlugin == null) return;

        final String iconKey = "" + iconId;
        if (iconHashMap.containsKey(iconKey)) {
            final IconAdView iconAdView = iconHashMap.get(iconKey);
            // A key that maps to null would leave nothing to hide, so the method stops here.
            if (iconAdView == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iconAdView.hideAd();
                    // The entry is removed only if it still points at this same view.
                    // didDisplayIconAd calls this method and then stores a new view under the same
                    // key before this task runs. Without the identity check, the new entry would
                    // be wiped out.
                    if (iconHashMap.get(iconKey) == iconAdView) iconHashMap.remove(iconKey);
                    // removeView is called on the content view, so this step assumes the icon was
                    // attached there, as didDisplayIconAd does.
                    if (iconAdView.getParent() != null) {
                        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                        rootView.removeView(iconAdView);
                    }
                }
            });
        }
    }

    /**
     * The remaining SDK callbacks follow one pattern: check the delegate, start a thread, and
     * check again inside it, because the field is read again when the thread runs.
     */
    @Override
    public void didClickInterstitial(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didClickInterstitial(scene);
                }
            }).start();
        }
    }

    @Override
    public void didCloseInterstitial(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didCloseInterstitial(scene);
                }
            }).start();
        }
    }

    @Override
    public void didDisplayInterstitial(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didDisplayInterstitial(scene);
                }
            }).start();
        }
    }

    /**
     * An SDK load failure for an interstitial is reported to the delegate through its
     * didFailedToDisplayInterstitial method, together with the scene and the error text.
     */
    @Override
    public void didFailedToLoadInterstitialAd(final String scene, final String error) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null)
                        dravizaSdkDelegate.didFailedToDisplayInterstitial(scene, error);
                }
            }).start();
        }
    }

    /**
     * Only the first call takes effect, because once the plugin exists later calls return without
     * changing the delegate, activity or flags. The ready flag is set before the plugin is built,
     * and the SDK's initializedStatus callback may later set it to false.
     */
    public void init(String appKey, Activity act, String go, boolean isTestEnable, boolean isAutoRequestEnabled, DravizaSdkDelegate sdkDelegate) {
        if (appItUpAndroidPlugin != null) {
            return;
        }
        this.dravizaSdkDelegate = sdkDelegate;
        activity = act;
        gameObjectName = go;
        isAppItUpInitialized = true;
        // The wrapper passes itself as the SDK's delegate interface, so every SDK-level callback
        // lands in this class.
        appItUpAndroidPlugin = new AppItUpAndroidPlugin(activity, appKey, this, isTestEnable, isAutoRequestEnabled);
    }

    /**
     * Builds an icon view sized to its content and offset from the top-left corner. animationType
     * is mapped to an animation constant by the SDK's fromInteger helper.
     */
    private IconAdView createIconAdView(Activity activity, int animationType, boolean isAnimationInfinite, int marginX, int marginY) {
        IconAdView iconAdView = new IconAdView(activity);

        // Margins are measured from the top-left corner of the root view.
        FrameLayout.LayoutParams adSpaceParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Only the left and top margins are set. For example, xVal 40 and yVal 120 place the icon
        // 40 pixels from the left edge and 120 pixels from the top.
        adSpaceParams.setMargins(marginX, marginY, 0, 0);
        iconAdView.setLayoutParams(adSpaceParams);
        iconAdView.setAnimationType(IconAnimationConstant.fromInteger(animationType), isAnimationInfinite);
        return iconAdView;
    }

    /**
     * The SDK reports whether it finished starting. The flag is stored before the delegate hears
     * about it, so show calls made from the delegate see the new value.
     */
    @Override
    public void initializedStatus(final boolean isInitialized) {
        isAppItUpInitialized = isInitialized;
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.initializedStatus(isInitialized);
                }
            }).start();
        }
    }


    /**
     * The three availability checks below return false before init or after a failed start, and
     * otherwise pass the integer scene straight to the plugin.
     */
    public boolean isInterstitialLoaded(int scene) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;
        return appItUpAndroidPlugin.isInterstitialLoaded(scene);
    }

    public boolean isRewardedVideoAvailable(int scene) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;
        return appItUpAndroidPlugin.isRewardedVideoAvailable(scene);
    }

    public boolean isStaticInterstitialLoaded(int scene) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;
        return appItUpAndroidPlugin.isStaticInterstitialLoaded(scene);
    }

    /**
     * Native ad clicks are accepted and not passed on to the delegate.
     */
    @Override
    public void nativeAdClicked(String s) {

    }


    @Override
    public void onError(final String errorMsg) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.onError(errorMsg);
                }
            }).start();
        }
    }


    /**
     * In-app purchase objects are turned into JSON strings before they reach the delegate, so the
     * engine side only deals with text.
     */
    @Override
    public void onInAppPurchaseFailed(final CAInAppError caInAppError) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.onInAppPurchaseFailed(caInAppError.toJson());
                }
            }).start();
        }
    }

    @Override
    public void onInAppPurchaseRestored(final CAInAppDetails caInAppDetails) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.onInAppPurchaseRestored(caInAppDetails.toJson());
                }
            }).start();
        }
    }

    @Override
    public void onInAppPurchaseSuccessed(final CAInAppDetails caInAppDetails) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.onInAppPurchaseSuccessed(caInAppDetails.toJson());
                }
            }).start();
        }
    }


    /**
     * Rewarded-video events pass on the scene string unchanged. The completed event also carries
     * the reward points the SDK supplies.
     */
    @Override
    public void rewardedVideoAdClicked(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdClicked(scene);
                }
            }).start();
        }
    }

    @Override
    public void rewardedVideoAdClosed(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdClosed(scene);
                }
            }).start();
        }
    }

    @Override
    public void rewardedVideoAdCompleted(final String scene, final int rewardPoints) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdCompleted(scene, rewardPoints);
                }
            }).start();
        }
    }

    @Override
    public void rewardedVideoAdFailed(final String scene, final String errorMsg) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdFailed(scene, errorMsg);
                }
            }).start();
        }
    }

    @Override
    public void rewardedVideoAdLoaded(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdLoaded(scene);
                }
            }).start();
        }
    }

    @Override
    public void rewardedVideoAdShown(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdShown(scene);
                }
            }).start();
        }
    }

    @Override
    public void rewardedVideoAdShownFailed(final String scene, final String errorMsg) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.rewardedVideoAdShownFailed(scene, errorMsg);
                }
            }).start();
        }
    }

    /**
     * Shows a banner for a scene and records it under id. On success the banner frame is attached
     * to the content view and the banner delegate gets bannerAdLoaded. Returns whatever the SDK
     * reported, and false before the SDK is ready.
     */
    public boolean showBanner(int id, int scene, int BANNER_SIZE, int BANNER_POSITION,
                              final DravizaSdkBannerDelegate sdkBannerDelegate) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;

        // Each banner callback from the SDK is sent to the per-call banner delegate on its own
        // thread, not to the wrapper's main delegate.
        final CAUnityBanner bannerView = new CAUnityBanner(BANNER_SIZE, BANNER_POSITION, new CABannerListener() {
            @Override
            public void bannerAdClicked(final String scene) {
                if (sdkBannerDelegate != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (sdkBannerDelegate != null) sdkBannerDelegate.bannerAdClicked(scene);
                        }
                    }).start();
                }
            }

            @Override
            public void bannerAdClosed(final String scene) {
                if (sdkBannerDelegate != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (sdkBannerDelegate != null) sdkBannerDelegate.bannerAdClosed(scene);
                        }
                    }).start();
                }
            }

            @Override
            public void bannerAdFailedToLoad(final String scene, final String errorMsg) {
                if (sdkBannerDelegate != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (sdkBannerDelegate != null) sdkBannerDelegate.bannerAdFailedToLoad(scene, errorMsg);
                        }
                    }).start();
                }
            }

            @Override
            public void bannerAdRefreshed(final String scene) {
                if (sdkBannerDelegate != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (sdkBannerDelegate != null) sdkBannerDelegate.bannerAdRefreshed(scene);
                        }
                    }).start();
                }
            }
        }, activity);

        // The SDK is always given the top-left position. Where the banner actually appears is set
        // later by the gravity that the banner object supplies when its frame is added to the
        // content view.
        boolean isSuccess = appItUpAndroidPlugin.showBanner("" + scene, activity, bannerView.getBannerSize(), CABannerPosition.TOPLEFT,
                bannerView.getBannerFrame(), bannerView.getBannerController(), bannerView.getBannerListener());

        if (isSuccess) {
            final FrameLayout frameLayout = bannerView.getBannerFrame();
            // Android will not add a view that already has a parent, so a frame the SDK has
            // already attached is first removed from the content view. Any exception from that
            // removal is caught and ignored.
            if (frameLayout.getParent() != null) {
                ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                try {
                    rootView.removeView(frameLayout);
                } catch (Exception e) {

                }
            }

            // The content view is looked up on the calling thread, but the addView call is posted
            // to the UI thread.
            final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rootView.addView(frameLayout, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, bannerView.getAdPositionGravity()));
                }
            });

            String bannerKey = "" + id;
            // Any earlier banner with the same id is destroyed before the new one is stored. For
            // example, calling showBanner with id 3 twice leaves only the second banner under key
            // "3", and the first one is torn down on the UI thread.
            destroyBanner(id);
            bannerHashMap.put(bannerKey, bannerView);

            // The loaded event comes from this wrapper when the SDK call succeeds, not from the
            // SDK listener, and it carries the scene as a string.
            if (sdkBannerDelegate != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (sdkBannerDelegate != null) sdkBannerDelegate.bannerAdLoaded("" + scene);
                    }
                }).start();
            }
        }

        // On false, nothing is attached or recorded, and the previous banner with this id is left
        // in place.
        return isSuccess;
    }

    /**
     * Requests an icon ad. The whole setup runs on the UI thread, and the view is attached and
     * recorded only when the SDK later reports that the icon was displayed.
     */
    public void showIconAd(int instanceID, int scene, int adSize, int animationType, boolean isAnimationInfinite, int xVal, int yVal) {
        if (!isAppItUpInitialized) return;
        if (appItUpAndroidPlugin == null) return;

        // The arguments are copied into final locals so the anonymous UI task can capture them.
        final int marginX = xVal, marginY = yVal;
        final int finalScene = scene;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new view is built for every request, even if an icon already exists for this
                // instance id. The old one is replaced only when the display callback fires.
                IconAdView iconAdView = createIconAdView(activity, animationType, isAnimationInfinite, marginX, marginY);
                CAIconAdListener caIconAdListener = new CAIconAdListener() {
                    @Override
                    public void didClickIconAd(final String scene) {
                        if (dravizaSdkDelegate != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didClickIconAd(scene);
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void didCloseIconAd(final String scene) {
                        if (dravizaSdkDelegate != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didCloseIconAd(scene);
                                }
                            }).start();
                        }
                    }

                    // This is the only place an icon view is attached and recorded. Clearing the
                    // previous icon first keeps one icon per instance id on screen.
                    @Override
                    public void didDisplayIconAd(final String scene) {
                        // destroyIcon posts its removal task before the new view is stored. That
                        // is why it checks identity before removing the map entry.
                        destroyIcon(instanceID);

                        final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The icon is added at child index 1 of the content view, so it
                                // comes right after the first existing child in drawing order. The
                                // add is posted to the UI thread.
                                rootView.addView(iconAdView, 1);
                            }
                        });

                        String iconKey = "" + instanceID;
                        // The map entry is written right away, before the posted addView has run.
                        iconHashMap.put(iconKey, iconAdView);

                        if (dravizaSdkDelegate != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didDisplayIconAd(scene);
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void didFailedToDisplayIconAd(final String scene, final String error) {
                        if (dravizaSdkDelegate != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dravizaSdkDelegate != null)
                                        dravizaSdkDelegate.didFailedToDisplayIconAd(scene, error);
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void didRefreshIconAd(final String scene) {
                        if (dravizaSdkDelegate != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.didRefreshIconAd(scene);
                                }
                            }).start();
                        }
                    }
                };

                // The integer size is mapped to an SDK size constant by fromInteger, and the scene
                // is passed as its decimal string.
                appItUpAndroidPlugin.showIconAd("" + finalScene, activity, iconAdView, caIconAdListener, CAIconSize.fromInteger(adSize));
            }
        });


    }


    /**
     * The wrapper passes itself as the interstitial listener, so this call's click, close, display
     * and failure events arrive in the interstitial callbacks above.
     */
    public boolean showInterstitial(int scene) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;
        return appItUpAndroidPlugin.showInterstitial("" + scene, activity, this);
    }

    /**
     * No listener is passed here. Rewarded-video events reach this class through the SDK-level
     * delegate registered in init.
     */
    public boolean showRewardedVideoAd(int scene) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;
        return appItUpAndroidPlugin.showRewardedVideoAd("" + scene, activity);
    }


    /**
     * As with showInterstitial, the wrapper registers itself, this time as the static interstitial
     * listener.
     */
    public boolean showStaticInterstitial(int scene) {
        if (!isAppItUpInitialized) return false;
        if (appItUpAndroidPlugin == null) return false;
        return appItUpAndroidPlugin.showStaticInterstitial("" + scene, activity, this);
    }


    @Override
    public void staticInterstitialAdClicked(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.staticInterstitialAdClicked(scene);
                }
            }).start();
        }
    }

    @Override
    public void staticInterstitialAdClosed(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.staticInterstitialAdClosed(scene);
                }
            }).start();
        }
    }

    /**
     * A static interstitial load failure is passed to the delegate's
     * staticInterstitialAdFailedToDisplay method, together with the scene and the error text.
     */
    @Override
    public void staticInterstitialAdFailedToLoad(final String scene, final String error) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.staticInterstitialAdFailedToDisplay(scene, error);
                }
            }).start();
        }
    }

    @Override
    public void staticInterstitialAdShown(final String scene) {
        if (dravizaSdkDelegate != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (dravizaSdkDelegate != null) dravizaSdkDelegate.staticInterstitialAdShown(scene);
                }
            }).start();
        }
    }

}
