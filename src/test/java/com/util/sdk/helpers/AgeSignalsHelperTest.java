/*
 * Tests AgeSignalsHelper.checkAgeSignals against the age-signals library's own fake manager, which
 * a Robolectric shadow of the manager factory returns from create. Each test queues the fake's
 * next results or exceptions for the feature query, the access query and the signals fetch. It
 * then runs the check on a fresh activity and parses the single JSON string reported. The success
 * case asserts the mapped fields and names; the error cases assert the code, its name, whether it
 * is retryable, and that no mandatorySharing field appears.
 */
package com.util.sdk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import com.google.android.play.agesignals.AgeSignalsAccessResult;
import com.google.android.play.agesignals.AgeSignalsException;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.google.android.play.agesignals.ApplicableAgeFeaturesResult;
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AgeSignalsHelperTest.ShadowManagerFactory.class)
public class AgeSignalsHelperTest {

    /** Has the library's factory hand out the library's own fake manager. */
    @Implements(value = AgeSignalsManagerFactory.class, isInAndroidSdk = false)
    public static class ShadowManagerFactory {
        /**
         * Static because the shadowed create is static; setUp stores the current test's fake here
         * before any check runs, so every create call returns that fake.
         */
        static AgeSignalsManager manager;

        @Implementation
        protected static AgeSignalsManager create(Context context) {
            return manager;
        }
    }

    /**
     * A new fake per test instance, so answers queued by one test never reach another.
     */
    private final FakeAgeSignalsManager fake = new FakeAgeSignalsManager();

    @Before
    public void setUp() {
        ShadowManagerFactory.manager = fake;
    }

    /** Runs the check and returns the one result, idling the main looper where the listeners run. */
    private JSONObject check() throws Exception {
        // A fresh, fully set-up activity on every call serves as the context the helper is given.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new CopyOnWriteArrayList<>();
        AgeSignalsHelper.checkAgeSignals(activity, results::add);
        // Idles the main looper at least once, then keeps idling until a result arrives or 5 s
        // pass. Exactly one reported result is required.
        long deadline = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (results.isEmpty() && System.currentTimeMillis() < deadline);
        assertEquals(1, results.size());
        return new JSONObject(results.get(0));
    }

    @Test
    public void sharedSignalsAreReportedAsJson() throws Exception {
        // Queues one answer for each of the three calls the helper makes; the single JSON result
        // combines all of them.
        fake.setNextApplicableAgeFeaturesResult(
                ApplicableAgeFeaturesResult.builder().setFeatures(Collections.singleton(1)).build());
        fake.setNextAgeSignalsAccessResult(AgeSignalsAccessResult.builder().setAgeSignalsStatus(1).build());
        fake.setNextAgeSignalsResult(AgeSignalsResult.builder()
                .setAgeLower(13).setAgeUpper(15).setAgeRangeSource(1).setInstallId("install-1")
                .setSignificantChangeStatus(1).setSignificantChangeApprovalDate(new Date(1000L)).build());

        JSONObject json = check();
        assertEquals("SHARED", json.getString("status"));
        assertTrue(json.getBoolean("mandatorySharing"));
        assertEquals(13, json.getInt("ageLower"));
        assertEquals(15, json.getInt("ageUpper"));
        assertEquals("install-1", json.getString("installId"));
        // The names asserted here are the helper's mapping of the numeric source and change status
        // set above, and the approval date comes back as its epoch milliseconds, 1000.
        assertEquals("TIER_A", json.getString("ageSourceName"));
        assertEquals("APPROVED", json.getString("significantChangeStatusName"));
        assertEquals(1000L, json.getLong("significantChangeApprovalDateMs"));
        assertFalse(json.getBoolean("isChild"));
    }

    @Test
    public void libraryErrorsGiveErrorJsonWithCodeNameAndRetryable() throws Exception {
        // APP_NOT_OWNED from the feature query stops the flow.
        fake.setNextApplicableAgeFeaturesException(new AgeSignalsException(-9));
        JSONObject json = check();
        assertEquals("ERROR", json.getString("status"));
        assertEquals(-9, json.getInt("errorCode"));
        assertEquals("APP_NOT_OWNED", json.getString("errorName"));
        assertFalse(json.getBoolean("retryable"));
        assertFalse(json.has("mandatorySharing"));

        // Another feature-query failure still asks for access; the fetch then fails.
        fake.setNextApplicableAgeFeaturesException(new AgeSignalsException(-3));
        fake.setNextAgeSignalsAccessResult(AgeSignalsAccessResult.builder().setAgeSignalsStatus(1).build());
        // The report carries -8 from the fetch, not the earlier -3, along with that code's name
        // and a retryable flag of true.
        fake.setNextAgeSignalsException(new AgeSignalsException(-8));
        json = check();
        assertEquals("ERROR", json.getString("status"));
        assertEquals(-8, json.getInt("errorCode"));
        assertEquals("CLIENT_TRANSIENT_ERROR", json.getString("errorName"));
        assertTrue(json.getBoolean("retryable"));
        assertFalse(json.has("mandatorySharing"));
    }
}
