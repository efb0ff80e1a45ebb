/*
 * Robolectric tests of the DravizaSdkWrapper singleton. Each test first clears the shared instance
 * by reflection and builds a real activity. The wrapper is then driven with proxy delegates that
 * log every call into one queue. Calls relayed from other threads are awaited by polling that
 * queue, so the order among expected calls does not matter. One test walks through init, a banner,
 * a rewarded video and a purchase; the other checks the answers given before init and that unknown
 * ids are ignored.
 */
package com.draviza.consoliadsunitywrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DravizaSdkWrapperTest {
    /**
     * Filled from relay threads, hence a blocking queue, with entries such as
     * initializedStatus[true].
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() throws Exception {
        // Clearing the static sdkWrapper field keeps state from an earlier test from carrying
        // over.
        Field shared = DravizaSdkWrapper.class.getDeclaredField("sdkWrapper");
        shared.setAccessible(true);
        shared.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Banner views are expected as children of this content frame, which the child-count
        // checks read.
        content = activity.findViewById(android.R.id.content);
    }

    /** A delegate that records each call as name[args]. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // Arrays.toString gives e.g. bannerAdLoaded[3], and a call without arguments
                    // records name plus null, since args is then null.
                    calls.add(method.getName() + Arrays.toString(args));
                    // Returning null suits only void delegate methods, because a proxy whose
                    // method returns a primitive throws on null.
                    return null;
                }));
    }

    /** Waits, a bounded time, until each expected call has arrived from the relay threads. */
    private void await(String... expected) throws InterruptedException {
        Set<String> missing = new HashSet<>(Arrays.asList(expected));
        while (!missing.isEmpty()) {
            // Each poll waits up to five seconds, and null fails with the calls still missing;
            // unexpected calls are taken and ignored.
            String call = calls.poll(5, TimeUnit.SECONDS);
            assertNotNull("not relayed: " + missing, call);
            missing.remove(call);
        }
    }

    @Test
    public void engineGetsInitBannerRewardedVideoAndPurchases() throws Exception {
        DravizaSdkWrapper wrapper = DravizaSdkWrapper.instance();
        wrapper.init("app-key", activity, "AdsManager", true, true, recorder(DravizaSdkDelegate.class));
        await("initializedStatus[true]");

        assertTrue(wrapper.showBanner(7, 3, 1, 1, recorder(DravizaSdkBannerDelegate.class)));
        // The load callback is expected to carry 3, the second showBanner argument, not the id 7.
        await("bannerAdLoaded[3]");
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        wrapper.destroyBanner(7);
        // Destroying id 7 is expected to remove the banner view at once.
        assertEquals(0, content.getChildCount());

        assertTrue(wrapper.isRewardedVideoAvailable(2));
        assertTrue(wrapper.showRewardedVideoAd(2));
        // The three rewarded callbacks may arrive in any order.
        await("rewardedVideoAdShown[2]", "rewardedVideoAdCompleted[2, 1]", "rewardedVideoAdClosed[2]");

        // The SDK reports a purchase (the stand-in never does): the engine gets its JSON.
        wrapper.onInAppPurchaseSuccessed(() -> "{\"sku\":\"gems\"}");
        // The supplier's JSON string should reach the engine delegate unchanged.
        await("onInAppPurchaseSuccessed[{\"sku\":\"gems\"}]");
    }

    @Test
    public void callsBeforeInitAnswerFalseAndUnknownIdsAreIgnored() {
        DravizaSdkWrapper wrapper = DravizaSdkWrapper.instance();
        DravizaSdkBannerDelegate banner = recorder(DravizaSdkBannerDelegate.class);
        // Before init every show and availability call answers false and adds no view.
        assertFalse(wrapper.showBanner(1, 0, 1, 0, banner));
        assertFalse(wrapper.showInterstitial(0));
        assertFalse(wrapper.showStaticInterstitial(0));
        assertFalse(wrapper.showRewardedVideoAd(0));
        assertFalse(wrapper.isInterstitialLoaded(0));
        assertFalse(wrapper.isStaticInterstitialLoaded(0));
        assertFalse(wrapper.isRewardedVideoAvailable(0));
        assertEquals(0, content.getChildCount());

        wrapper.init("app-key", activity, "AdsManager", true, true, recorder(DravizaSdkDelegate.class));
        assertTrue(wrapper.showBanner(1, 0, 1, 0, banner));
        // Id 2 was never shown, so neither destroy call removes banner 1.
        wrapper.destroyBanner(2);
        wrapper.destroyIcon(2);
        assertEquals(1, content.getChildCount());
    }
}
