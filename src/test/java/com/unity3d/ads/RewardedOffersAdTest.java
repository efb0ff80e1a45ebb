/*
 * Exercises the rewarded-offers ad's load and show paths under Robolectric. The SDK's
 * not-initialized state is produced by clearing the application context in ClientProperties. The
 * load helper blocks on a latch until the load callback answers and requires an ad with no error.
 * The show helper hands the ad an EventLog, which records every listener callback as a string and
 * releases its latch on completion or failure. Assertions compare the recorded sequence, error
 * codes and messages with the public error codes.
 */
package com.unity3d.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.unity3d.ads.core.data.model.AdObjectState;
import com.unity3d.services.core.properties.ClientProperties;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PublicErrorCode;

@RunWith(RobolectricTestRunner.class)
public class RewardedOffersAdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadAndShowReachTheListenersOnceInitialized() throws Exception {
        // With no application context, load must fail with the not-initialized code. The error is
        // read straight after the call, so this failure has to be delivered on the calling thread.
        ClientProperties.setApplicationContext(null);
        AtomicReference<UnityAdsError> notInitialized = new AtomicReference<>();
        RewardedOffersAd.load(new LoadConfiguration("offers"), (ad, error) -> notInitialized.set(error));
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED.getNumber(), notInitialized.get().getCode());

        // Once initialized, a load succeeds, and its show must record exactly "started" and then
        // "completed COMPLETED".
        UnityAds.initialize(app, "1234567");
        RewardedOffersAd ad = load();
        EventLog events = show(ad);
        assertTrue(events.done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("started", "completed COMPLETED"), events.names);
    }

    @Test
    public void showFailuresReachTheListenerAsPublicCodes() throws Exception {
        UnityAds.initialize(app, "1234567");
        RewardedOffersAd expiring = load();
        AtomicBoolean expiredNotice = new AtomicBoolean();
        expiring.setOnAdExpired(ad -> expiredNotice.set(true));
        // Forcing the ad object's state to EXPIRED makes the next show fail with the expired code
        // and message. The expired listener is notified separately and maybe later, which the loop
        // below waits for.
        expiring.getAdObject().getState().setValue(AdObjectState.EXPIRED);
        assertFailure(expiring, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED,
                "Unity Ads SDK show failed: The ad has expired. Load a new ad.");
        // Polls for up to 5 s, idling the main looper every 10 ms, since the expiry notice may be
        // posted there rather than delivered during show.
        for (long end = System.currentTimeMillis() + 5000; !expiredNotice.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(expiredNotice.get());

        // A fresh ad shown once to completion; a second show of the same ad must then fail as
        // already shown.
        RewardedOffersAd shown = load();
        assertTrue(show(shown).done.await(5, TimeUnit.SECONDS));
        assertFailure(shown, PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN,
                "Unity Ads SDK show failed: The ad has already been shown. Load a new ad.");

        // With the context cleared again, show must fail with the internal code before returning,
        // so its latch is already at zero and no wait is needed.
        ClientProperties.setApplicationContext(null);
        EventLog beforeInit = show(shown);
        assertEquals("show answers at once", 0, beforeInit.done.getCount());
        assertEquals(List.of("failed " + PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.getNumber()), beforeInit.names);
    }

    private static RewardedOffersAd load() throws InterruptedException {
        CountDownLatch loaded = new CountDownLatch(1);
        AtomicReference<RewardedOffersAd> result = new AtomicReference<>();
        AtomicReference<UnityAdsError> failure = new AtomicReference<>();
        RewardedOffersAd.load(new LoadConfiguration("offers"), (ad, error) -> {
            result.set(ad);
            failure.set(error);
            loaded.countDown();
        });
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        assertNull(failure.get());
        assertNotNull(result.get());
        return result.get();
    }

    /**
     * Shows the ad and waits up to 5 s; the failure must be the only callback, carrying the given
     * public code and exactly this message.
     */
    private void assertFailure(RewardedOffersAd ad, PublicErrorCode code, String message) throws InterruptedException {
        EventLog events = show(ad);
        assertTrue(events.done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("failed " + code.getNumber()), events.names);
        assertEquals(message, events.lastError.getMessage());
    }

    private EventLog show(RewardedOffersAd ad) {
        EventLog events = new EventLog();
        ad.show(app, null, events);
        return events;
    }

    /**
     * Records callbacks in arrival order. The list is copy-on-write and lastError is volatile
     * because callbacks may arrive on threads other than the test's. The latch counts down once,
     * on completion or failure, so a start or click alone never releases it.
     */
    private static class EventLog implements RewardedOffersShowListener {
        final List<String> names = new CopyOnWriteArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        volatile UnityAdsError lastError;

        @Override public void onStarted(RewardedOffersAd ad) { names.add("started"); }
        @Override public void onClicked(RewardedOffersAd ad) { names.add("clicked"); }
        @Override public void onCompleted(RewardedOffersAd ad, ShowFinishState state) {
            names.add("completed " + state);
            done.countDown();
        }
        @Override public void onFailed(RewardedOffersAd ad, UnityAdsError error) {
            lastError = error;
            names.add("failed " + error.getCode());
            done.countDown();
        }
    }
}
