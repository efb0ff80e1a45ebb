/*
 * Implements many unrelated callback interfaces in one class and picks the behaviour per instance.
 * The int c fixes which role an instance plays, and d_3 holds the object that role acts on.
 * Methods cast d_3 to the type their role expects without checking, so a constructor must pair c
 * with a matching d_3. The roles include forwarding ad-listener events to a view's external
 * listener and finishing network adapter initialization. Others answer auction requests and place
 * responses in a shared cache, relay MRAID interstitial view events to a state object and its
 * callback, or return fixed values for media DRM and timing queries.
 */
package com.facebook.ads;

import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.os.Handler;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.AdObjectImpl;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.AdsFormat;
import io.bidmachine.IAd;
import io.bidmachine.InternalNetworkInitializationCallback;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.ViewAd;
import io.bidmachine.e2;
import io.bidmachine.h;
import io.bidmachine.iab.mraid.a0;
import io.bidmachine.iab.mraid.k0;
import io.bidmachine.iab.mraid.n0;
import io.bidmachine.iab.mraid.p;
import io.bidmachine.iab.mraid.q;
import io.bidmachine.iab.mraid.s;
import io.bidmachine.iab.mraid.u;
import io.bidmachine.iab.mraid.z;
import io.bidmachine.iab.utils.n;
import io.bidmachine.l1;
import io.bidmachine.m1;
import io.bidmachine.media3.common.l;
import io.bidmachine.media3.common.y;
import io.bidmachine.media3.exoplayer.dash.i;
import io.bidmachine.media3.exoplayer.drm.j;
import io.bidmachine.o1;
import io.bidmachine.p1;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;
import io.bidmachine.q1;
import io.bidmachine.rendering.model.s0;
import io.bidmachine.z0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AudioAttributesApi29;
import unnamed.AudioAttributesApi32;

/**
 * Among the methods, only A, N and onSuccess(Object) branch on c; every other method assumes d_3's
 * type from how the instance was built.
 */
public final class a implements AdViewParentApi, io.bidmachine.util.viewabilityhandler.c, io.bidmachine.AdListener, InstallReferrerStateListener, NetworkInitializationCallback, NetworkConfigParams, io.bidmachine.util.network.b, OnSuccessListener, a0, k0, i {

   // Selects which of the callback behaviours below this instance provides.
   public final int c;
   // Object the callbacks act on; its type depends on c.
   public Object d_3;

   public static io.bidmachine.media3.exoplayer.drm.b E(e2 source) {
      new io.bidmachine.ads.networks.adaptiverendering.e(5);
      source.getClass();
      new HashMap();
      throw null;
   }

   /**
    * Reports a failed auction request. Code 2 hands the error straight to the AdRequest. Any other
    * code clears the holder's network auction result and auction state, passes the error to the
    * pending request context if one is still attached, and then calls the holder's b().
    */
   public void A(io.bidmachine.utils.a adErrorInfo) {
      switch (this.c) {
         case 2:
            ((AdRequest) this.d_3).processApiRequestFail(adErrorInfo);
            return;
         default:
            m1 adRequestHolder = (m1) this.d_3;
            ((NetworkAdUnitManager) adRequestHolder.f).notifyNetworkAuctionResult(null);
            ((NetworkAdUnitManager) adRequestHolder.f).notifyNetworkClearAuction();
            // The callback may be null, so the failure is delivered only when a request context is
            // still attached; b() runs in either case.
            l1 callback = adRequestHolder.d();
            if (callback != null) {
               h requestContext = (h) callback;
               requestContext.c.processApiRequestLoadedFail(requestContext.b, adErrorInfo);
            }
            adRequestHolder.b();
            return;
      }
   }

   @Override
   public void B(z mraidView, s0 adRenderInfo) {
      // Like the other MRAID view callbacks below, this logs the event and then forwards it to the
      // interstitial's callback only if one is set.
      Object[] objArr = {adRenderInfo.toString()};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onOpenPrivacySheet (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.m(mraidInterstitialState, adRenderInfo);
      }
   }

   public void C(io.bidmachine.media3.exoplayer.drm.e drmEventListener) {
   }

   /**
    * Calls a(i) on the wrapped object only when enabled is true; when false, the getClass call is
    * just a null check.
    */
   public void D(int i, boolean enabled) {
      l drmSessionRequest = (l) this.d_3;
      if (enabled) {
         drmSessionRequest.a(i);
      } else {
         drmSessionRequest.getClass();
      }
   }

   /**
    * Null-checks the format's field b, then returns the same fixed session value for any format.
    */
   public io.bidmachine.media3.exoplayer.drm.i F(y formatHolder) {
      formatHolder.b.getClass();
      formatHolder.b.getClass();
      return io.bidmachine.media3.exoplayer.drm.i.a;
   }

   public j G() {
      return null;
   }

   public io.bidmachine.media3.exoplayer.drm.c H() {
      return (io.bidmachine.media3.exoplayer.drm.c) this.d_3;
   }

   public UUID I() {
      return io.bidmachine.media3.common.e.a;
   }

   public int J() {
      return 1;
   }

   /**
    * K and L do the same thing: each releases one count of the wrapped latch, so a waiter needs as
    * many calls as the latch's initial count.
    */
   public void K() {
      ((CountDownLatch) this.d_3).countDown();
   }

   public void L() {
      ((CountDownLatch) this.d_3).countDown();
   }

   /**
    * The error is always logged, but it reaches the listener only when the holder has a handler,
    * and then it is posted to that handler's thread rather than called inline.
    */
   public void M(Exception exc) {
      io.bidmachine.media3.common.util.a.o("MediaCodecAudioRenderer", "Audio sink error", exc);
      io.bidmachine.media3.exoplayer.audio.e audioSinkListenerHolder = ((io.bidmachine.media3.exoplayer.audio.s) this.d_3).F0;
      Handler handler = audioSinkListenerHolder.a;
      if (handler != null) {
         handler.post(new io.bidmachine.media3.exoplayer.audio.d(audioSinkListenerHolder, exc, 8));
      }
   }

   /**
    * Handles a successful auction. The response is first marked Idle or Busy and, if it can be
    * cached, placed into the shared cache under the cache's lock. An Idle response is then
    * released. A Busy one is reported as the network auction result and delivered to the attached
    * request context.
    */
   public void N(AdResponse adResponse) {
      switch (this.c) {
         case 2:
            ((AdRequest) this.d_3).processApiRequestSuccess(adResponse);
            return;
         default:
            m1 adRequestHolder = (m1) this.d_3;
            boolean idle;
            // The response counts as idle when either of the holder's flags i or h is set, or when
            // its weak reference has been cleared; only a response with none of these is Busy and
            // gets delivered.
            if (!((AtomicBoolean) adRequestHolder.i).get() && !((AtomicBoolean) adRequestHolder.h).get()
                  && ((WeakReference) adRequestHolder.g).get() != null) {
               idle = false;
            } else {
               idle = true;
            }
            adResponse.setStatus(idle ? p1.Idle : p1.Busy);
            o1 cacheManager = o1.a();
            addToCache: {
               if (adResponse.canCache()) {
                  io.bidmachine.core.a.b("AdResponseManager", new io.bidmachine.c(18, adResponse));
                  Object lock;
                  lock = cacheManager.a_3;
                  synchronized (lock) {
                     AdRequestParameters adRequestParameters = adResponse.getAdRequestParameters();
                     // A single pass over the cache counts the entries whose parameters match and,
                     // among those, the Busy ones. It also tracks the first Busy entry and the
                     // lowest-priced Idle entry; on equal prices the earlier Idle entry is kept,
                     // because replacement needs a strictly lower price.
                     ArrayList responses = cacheManager.b;
                     int size = responses.size();
                     // Cached response that may be replaced by the new one.
                     AdResponse candidate = null;
                     AdResponse cheapestIdle = null;
                     int busyCount = 0;
                     int matchedCount = 0;
                     int index = 0;
                     while (index < size) {
                        Object item = responses.get(index);
                        index++;
                        AdResponse cached = (AdResponse) item;
                        if (!adRequestParameters.isParametersMatched(cached.getAdRequestParameters())) {
                           continue;
                        }
                        matchedCount++;
                        if (cached.getStatus() == p1.Idle) {
                           if (cheapestIdle != null && !(cheapestIdle.getPrice() > cached.getPrice())) {
                              continue;
                           }
                           cheapestIdle = cached;
                           continue;
                        }
                        if (cached.getStatus() == p1.Busy) {
                           busyCount++;
                           if (candidate == null) {
                              candidate = cached;
                           }
                        }
                     }
                     // When a new Busy response arrives and Busy entries exist, the retain limit
                     // is the placement's maxRetainCount, or 2 when it is missing or not positive.
                     // Example with the default of 2: busyCount 2 demotes the first Busy entry
                     // (price 1.2) to Idle. An Idle entry at 0.8 then becomes the eviction
                     // candidate, since 0.8 is not above 1.2.
                     if (adResponse.getStatus() == p1.Busy && candidate != null) {
                        String name = adRequestParameters.getAdsType().getName();
                        AdCachePlacementControl control = (AdCachePlacementControl) o1.d.get(name);
                        int maxRetainCount;
                        if (control != null) {
                           maxRetainCount = control.getMaxRetainCount();
                        } else {
                           maxRetainCount = 0;
                        }
                        if (busyCount >= (maxRetainCount <= 0 ? 2 : maxRetainCount)) {
                           candidate.setStatus(p1.Idle);
                           if (cheapestIdle != null && !(cheapestIdle.getPrice() > candidate.getPrice())) {
                              candidate = cheapestIdle;
                           }
                        } else {
                           // Below the retain limit, only Idle entries may be evicted; if none
                           // exist, the candidate is null.
                           candidate = cheapestIdle;
                        }
                     } else {
                        candidate = cheapestIdle;
                     }
                     // The size limit is the placement's maxCacheSize, or 8 when it is missing or
                     // not positive.
                     String name = adRequestParameters.getAdsType().getName();
                     AdCachePlacementControl control = (AdCachePlacementControl) o1.d.get(name);
                     int maxCacheSize;
                     if (control != null) {
                        maxCacheSize = control.getMaxCacheSize();
                     } else {
                        maxCacheSize = 0;
                     }
                     // At the limit, the candidate is evicted only if the new price is at least
                     // the candidate's. Example: with 8 matches and a cheapest Idle entry at 1.0,
                     // a new response at 1.5 replaces it, while one at 0.5 is not cached. With no
                     // candidate, the response is added even past the limit.
                     if (matchedCount >= (maxCacheSize <= 0 ? 8 : maxCacheSize) && candidate != null) {
                        if (!(adResponse.getPrice() >= candidate.getPrice())) {
                           break addToCache;
                        }
                        candidate.notifyExpired(true);
                        cacheManager.b.remove(candidate);
                     }
                     cacheManager.b.add(adResponse);
                  }
               }
            }
            // An Idle response is released whether or not it was just cached.
            if (idle) {
               adResponse.release();
            } else {
               ((NetworkAdUnitManager) ((m1) this.d_3).f).notifyNetworkAuctionResult(adResponse.getWinnerNetworkAdUnit());
               m1 adRequestHolder2 = (m1) this.d_3;
               l1 callback = adRequestHolder2.d();
               if (callback != null) {
                  h requestContext = (h) callback;
                  AdRequest adRequest = requestContext.c;
                  adRequest.setAuctionUrl(requestContext.a);
                  adRequest.processApiRequestSuccess(adResponse);
               } else {
                  adResponse.setStatus(p1.Idle);
               }
               adRequestHolder2.b();
            }
            return;
      }
   }

   /**
    * Error code 6 is routed to the bridge's a() instead of a failure. Any other code is converted
    * with e2.J and reported as a load failure through the bridge's a_3 callback.
    */
   public void O(io.bidmachine.iab.vast.i vastConfig, io.bidmachine.iab.b iabErrorInfo) {
      int errorCode = iabErrorInfo.a;
      io.bidmachine.unified.h unifiedHandler = (io.bidmachine.unified.h) this.d_3;
      if (errorCode == 6) {
         ((io.bidmachine.iab.mraid.l) unifiedHandler).a();
         return;
      }
      io.bidmachine.utils.a adErrorInfo = e2.J(iabErrorInfo);
      io.bidmachine.iab.mraid.l mraidBridge = (io.bidmachine.iab.mraid.l) unifiedHandler;
      mraidBridge.getClass();
      ((AdProcessCallback) mraidBridge.a_3).processLoadFail(adErrorInfo);
   }

   public void P(io.bidmachine.media3.exoplayer.drm.e drmEventListener) {
   }

   @Override
   public void a(io.bidmachine.util.viewabilitytracker.model.a viewabilityEvent) {
      ((AdObjectImpl) this.d_3).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(viewabilityEvent, null);
   }

   @Override
   public void b(boolean enabled) {
      ((AdObjectImpl) this.d_3).getUnifiedAd().e(enabled);
   }

   /**
    * Marks the interstitial as loaded (g) before notifying the callback, so the callback already
    * sees the loaded flag.
    */
   @Override
   public void c(z mraidView) {
      Object[] objArr = new Object[0];
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onLoaded"));
      p mraidInterstitialState = (p) this.d_3;
      mraidInterstitialState.g = true;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.q(mraidInterstitialState);
      }
   }

   @Override
   public void d(z mraidView) {
   }

   /**
    * The timing queries e through x return fixed values: e returns its second argument, g returns
    * the same constant for any input, and the others return 0, 1 or true regardless of arguments.
    */
   @Override
   public long e(long first, long second) {
      return second;
   }

   @Override
   public long f(long first, long second) {
      return 0L;
   }

   @Override
   public long g(long first, long second) {
      return -9223372036854775807L;
   }

   @Override // io.bidmachine.NetworkConfigParams
   public String getFromNetworkParams(String str) {
      return (String) ((NetworkConfig) this.d_3).networkParams.get(str);
   }

   @Override
   public long getTimeUs(long value) {
      return 0L;
   }

   @Override
   public io.bidmachine.media3.exoplayer.dash.manifest.j h(long value) {
      return (io.bidmachine.media3.exoplayer.dash.manifest.j) this.d_3;
   }

   /**
    * Sets the shown flag b before notifying, so the callback runs with the shown state already
    * recorded.
    */
   @Override
   public void i(z mraidView) {
      Object[] objArr = new Object[0];
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onShown"));
      p mraidInterstitialState = (p) this.d_3;
      mraidInterstitialState.b.set(true);
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.z(mraidInterstitialState);
      }
   }

   @Override
   public void j(z mraidView, String str) {
      Object[] objArr = {str};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onPlayVideo (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.E(mraidInterstitialState, str);
      }
   }

   /**
    * Same as a(), but it also attaches an error with code 108 built from the tracker error's field
    * a.
    */
   @Override
   public void k(io.bidmachine.util.viewabilitytracker.model.a viewabilityEvent, io.bidmachine.util.e error) {
      ((AdObjectImpl) this.d_3).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(viewabilityEvent, new io.bidmachine.utils.a(108, error.a));
   }

   @Override
   public long l(long first, long second) {
      return 0L;
   }

   /**
    * A network error invokes the event with null, the same value onSuccess(Object) passes for a
    * missing or unreadable permission.
    */
   @Override
   public void m(io.bidmachine.util.network.a networkError) {
      ((io.bidmachine.rendering.internal.event.b) this.d_3).invoke(null);
   }

   @Override
   public void n(z mraidView, io.bidmachine.iab.b iabErrorInfo) {
      Object[] objArr = {iabErrorInfo};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onExpired (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.o(mraidInterstitialState, iabErrorInfo);
      }
   }

   /**
    * o and z both log as calendar events but call different callback methods, H here and t in z.
    */
   @Override
   public void o(z mraidView, String str, n calendarEvent) {
      Object[] objArr = {str};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onCalendarEvent (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.H(mraidInterstitialState, str, calendarEvent);
      }
   }

   /**
    * Returns null for null or empty input and when no format has a usable config. Each format is
    * mapped to its remote name and looked up through s. Keys are then mapped back through
    * byRemoteName, and names with no matching format are skipped.
    */
   @Override
   public EnumMap obtainNetworkMediationConfigs(AdsFormat... adsFormatArr) {
      if (adsFormatArr != null && adsFormatArr.length != 0) {
         ArrayList arrayList = new ArrayList();
         for (AdsFormat adsFormat : adsFormatArr) {
            arrayList.add(adsFormat.getRemoteName());
         }
         Map mediationConfigs = s(arrayList);
         if (mediationConfigs != null) {
            EnumMap enumMap = new EnumMap(AdsFormat.class);
            for (Map.Entry entry : (Set<Map.Entry>) mediationConfigs.entrySet()) {
               AdsFormat adsFormatByRemoteName = AdsFormat.byRemoteName((String) entry.getKey());
               if (adsFormatByRemoteName == null) {
                  continue;
               }
               enumMap.put(adsFormatByRemoteName, (List) entry.getValue());
            }
            return enumMap;
         }
      }
      return null;
   }

   @Override // io.bidmachine.NetworkConfigParams
   public Map obtainNetworkParams() {
      // Returns a new map filled from the current params, so later changes to the returned map do
      // not alter the config's map.
      return new HashMap(((NetworkConfig) this.d_3).networkParams);
   }

   @Override // io.bidmachine.AdListener
   public void onAdClicked(IAd iAd) {
      ViewAd viewAd = (ViewAd) iAd;
      io.bidmachine.AdView adView = (io.bidmachine.AdView) this.d_3;
      if (adView.externalListener != null) {
         adView.externalListener.onAdClicked(adView);
      }
   }

   @Override // io.bidmachine.AdListener
   public void onAdExpired(IAd iAd) {
      ViewAd viewAd = (ViewAd) iAd;
      io.bidmachine.AdView adView = (io.bidmachine.AdView) this.d_3;
      if (adView.externalListener != null) {
         adView.externalListener.onAdExpired(adView);
      }
   }

   @Override // io.bidmachine.AdListener
   public void onAdImpression(IAd iAd) {
      ViewAd viewAd = (ViewAd) iAd;
      io.bidmachine.AdView adView = (io.bidmachine.AdView) this.d_3;
      if (adView.externalListener != null) {
         adView.externalListener.onAdImpression(adView);
      }
   }

   @Override // io.bidmachine.AdListener
   public void onAdLoadFailed(IAd iAd, io.bidmachine.utils.a adErrorInfo) {
      ViewAd viewAd = (ViewAd) iAd;
      io.bidmachine.AdView adView = (io.bidmachine.AdView) this.d_3;
      if (adView.externalListener != null) {
         adView.externalListener.onAdLoadFailed(adView, adErrorInfo);
      }
   }

   /**
    * After informing the external listener, if one is set, the view shows the ad, so a successful
    * load always leads to performShow.
    */
   @Override // io.bidmachine.AdListener
   public void onAdLoaded(IAd iAd) {
      ViewAd viewAd = (ViewAd) iAd;
      io.bidmachine.AdView adView = (io.bidmachine.AdView) this.d_3;
      if (adView.externalListener != null) {
         adView.externalListener.onAdLoaded(adView);
      }
      adView.performShow();
   }

   @Override // io.bidmachine.AdListener
   public void onAdShowFailed(IAd iAd, io.bidmachine.utils.a adErrorInfo) {
      ViewAd viewAd = (ViewAd) iAd;
      io.bidmachine.AdView adView = (io.bidmachine.AdView) this.d_3;
      if (adView.externalListener != null) {
         adView.externalListener.onAdShowFailed(adView, adErrorInfo);
      }
   }

   @Override // com.facebook.ads.internal.api.AdViewParentApi
   public void onConfigurationChanged(Configuration configuration) {
      AdView.access$001((AdView) this.d_3, configuration);
   }

   @Override
   public void onFail(String str) {
      // Marks the adapter as not initialized and not initializing, then notifies every waiting
      // callback once and clears the set, so a later initialize attempt starts with no stale
      // callbacks.
      NetworkAdapter networkAdapter = (NetworkAdapter) this.d_3;
      networkAdapter.isInitialized.set(false);
      networkAdapter.isInitializing.set(false);
      Iterator it = networkAdapter.initializeCallbackSet.iterator();
      while (it.hasNext()) {
         ((InternalNetworkInitializationCallback) it.next()).onFail(networkAdapter, str);
      }
      networkAdapter.initializeCallbackSet.clear();
   }

   @Override
   public void onInstallReferrerServiceDisconnected() {
   }

   @Override
   public void onInstallReferrerSetupFinished(int i) {
      // Runs the follow-up work on a new thread, passing the setup response code.
      new Thread(new z0(this, i)).start();
   }

   /**
    * Code 7 receives a rendering task permission and invokes the event with the converted task
    * buckets. The value is null when the permission, its response or its bucket list is missing,
    * or when reading them throws. Any other code stores the app set ID, but only for developer
    * scope (value 2); other scopes leave the stored ID unchanged.
    */
   @Override
   public void onSuccess(Object obj) {
      switch (this.c) {
         case 7:
            RenderingTaskPermission renderingTaskPermission = (RenderingTaskPermission) obj;
            ArrayList taskBuckets;
            if (renderingTaskPermission != null) {
               try {
                  RenderingTaskPermission.Response response = renderingTaskPermission.getResponse();
                  if (response != null) {
                     List<Rendering.Phase.Event.TaskBucket> taskBucketsList = response.getTaskBucketsList();
                     if (taskBucketsList != null) {
                        taskBuckets = io.bidmachine.media3.common.audio.d.k(taskBucketsList);
                     } else {
                        taskBuckets = null;
                     }
                  } else {
                     taskBuckets = null;
                  }
               } catch (Throwable unused) {
                  taskBuckets = null;
               }
            } else {
               taskBuckets = null;
            }
            ((io.bidmachine.rendering.internal.event.b) this.d_3).invoke(taskBuckets);
            return;
         default:
            AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
            if (appSetIdInfo.getScope() == 2) {
               ((q1) this.d_3).a = appSetIdInfo.getId();
            }
            return;
      }
   }

   /**
    * Marks the interstitial as no longer loaded (g false) and sets i, then reports the error
    * through the state's own c() rather than the callback directly.
    */
   @Override
   public void p(z mraidView, io.bidmachine.iab.b iabErrorInfo) {
      Object[] objArr = {iabErrorInfo};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onShowFailed (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      p.b(mraidInterstitialState);
      mraidInterstitialState.g = false;
      mraidInterstitialState.i = true;
      mraidInterstitialState.c(iabErrorInfo);
   }

   @Override
   public long q(long value) {
      return 1L;
   }

   @Override
   public void r() {
   }

   @Override // io.bidmachine.NetworkConfigParams
   public String removeFromNetworkParams(String str) {
      return (String) ((NetworkConfig) this.d_3).networkParams.remove(str);
   }

   /**
    * Builds a map from name to prepared configs for the names found in typedMediationConfigs. Null
    * entries and entries whose preparation returns null are dropped. A name appears only if at
    * least one config survives, and the whole result is null when no name does. A repeated name is
    * processed again and writes an equal list under the same key.
    */
   public HashMap s(List list) {
      NetworkConfig networkConfig = (NetworkConfig) this.d_3;
      HashMap map = null;
      for (String str : (List<String>) list) {
         List list2 = (List) networkConfig.typedMediationConfigs.get(str);
         List listNewArrayList;
         if (list2 != null) {
            listNewArrayList = null;
            for (int i = 0; i < list2.size(); i++) {
               Map map2 = (Map) list2.get(i);
               Map preparedConfig = map2 != null ? networkConfig.prepareTypedMediationConfig(map2) : null;
               if (preparedConfig != null) {
                  if (listNewArrayList == null) {
                     listNewArrayList = new ArrayList();
                  }
                  listNewArrayList.add(preparedConfig);
               }
            }
         } else {
            listNewArrayList = null;
         }
         if (listNewArrayList != null) {
            if (map == null) {
               map = new HashMap();
            }
            map.put(str, listNewArrayList);
         }
      }
      return map;
   }

   /**
    * Unlike onShowFailed, this notifies the callback's u method directly after resetting the same
    * flags.
    */
   @Override
   public void t(z mraidView, io.bidmachine.iab.b iabErrorInfo) {
      Object[] objArr = {iabErrorInfo};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onLoadFailed (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      p.b(mraidInterstitialState);
      mraidInterstitialState.g = false;
      mraidInterstitialState.i = true;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.u(mraidInterstitialState, iabErrorInfo);
      }
   }

   @Override
   public boolean u() {
      return true;
   }

   @Override
   public long v() {
      return 0L;
   }

   @Override
   public void w(z mraidView, String str, n handler) {
      Object[] objArr = {str};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onOpenBrowser (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.i(mraidInterstitialState, str, handler);
      }
   }

   @Override
   public long x(long first, long second) {
      return 1L;
   }

   /**
    * Always sets the closed flag c and calls p.b. The callback and the optional d() follow only on
    * the first close, because flag h blocks repeats.
    */
   @Override
   public void y(z mraidView) {
      Object[] objArr = new Object[0];
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onClose"));
      p mraidInterstitialState = (p) this.d_3;
      mraidInterstitialState.c.set(true);
      p.b(mraidInterstitialState);
      if (!mraidInterstitialState.h) {
         mraidInterstitialState.h = true;
         q mraidInterstitialCallback = mraidInterstitialState.f;
         if (mraidInterstitialCallback != null) {
            mraidInterstitialCallback.I(mraidInterstitialState);
         }
         if (mraidInterstitialState.j) {
            mraidInterstitialState.d();
         }
      }
   }

   @Override
   public void z(z mraidView, String str, n calendarEvent) {
      Object[] objArr = {str};
      u.a("MraidInterstitial", new s(objArr, 0, "ViewListener - onCalendarEvent (%s)"));
      p mraidInterstitialState = (p) this.d_3;
      q mraidInterstitialCallback = mraidInterstitialState.f;
      if (mraidInterstitialCallback != null) {
         mraidInterstitialCallback.t(mraidInterstitialState, str, calendarEvent);
      }
   }

   /**
    * Same lookup as the format variant but keyed by plain names; null or empty input gives null.
    */
   @Override
   public Map obtainNetworkMediationConfigs(String... strArr) {
      if (strArr != null && strArr.length != 0) {
         return s(Arrays.asList(strArr));
      }
      return null;
   }

   /**
    * Creates the wrapped object from the code alone. Code 22 gets new l(0), code 28 a plain
    * Object, and code 23 leaves d_3 null. Every other code gets a new n0.
    */
   public a(int i) {
      this.c = i;
      switch (i) {
         case 22:
            this.d_3 = new l(0);
            break;
         case 23:
            break;
         case 28:
            this.d_3 = new Object();
            break;
         default:
            this.d_3 = new n0();
            break;
      }
   }

   /**
    * General constructor: the caller supplies both the role code and the object that role expects.
    */
   public a(Object obj, int i) {
      this.c = i;
      this.d_3 = obj;
   }

   /**
    * Fixes the role at 10 and null-checks the holder, so a null holder fails here rather than in
    * O.
    */
   public a(io.bidmachine.unified.h unifiedAdHolder) {
      this.c = 10;
      unifiedAdHolder.getClass();
      this.d_3 = unifiedAdHolder;
   }

   /**
    * Fixes the role at 21 and builds platform audio attributes with the config's content type, no
    * flags and usage 1 (AudioAttributes.USAGE_MEDIA). The API-level steps are cumulative, so on
    * level 32 or higher both helpers configure the builder.
    */
   public a(io.bidmachine.media3.common.c audioAttributesConfig) {
      this.c = 21;
      AudioAttributes.Builder builderFlags = new AudioAttributes.Builder().setContentType(audioAttributesConfig.a).setFlags(0);
      builderFlags.setUsage(1);
      int apiLevel = io.bidmachine.media3.common.util.z.a_3;
      if (apiLevel >= 29) {
         AudioAttributesApi29.configure(builderFlags);
      }
      if (apiLevel >= 32) {
         AudioAttributesApi32.configure(builderFlags);
      }
      this.d_3 = builderFlags.build();
   }

   /**
    * Mirrors onFail: marks the adapter initialized, then notifies each waiting callback and clears
    * the set.
    */
   @Override
   public void onSuccess() {
      NetworkAdapter networkAdapter = (NetworkAdapter) this.d_3;
      networkAdapter.isInitialized.set(true);
      networkAdapter.isInitializing.set(false);
      Iterator it = networkAdapter.initializeCallbackSet.iterator();
      while (it.hasNext()) {
         ((InternalNetworkInitializationCallback) it.next()).onSuccess(networkAdapter);
      }
      networkAdapter.initializeCallbackSet.clear();
   }
}
