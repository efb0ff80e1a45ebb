/*
 * Drives the remote-config manager against a local HTTP server, which is created on first use,
 * kept in a static field across tests and reached through a system property. Before each test the
 * SDK is initialized with remote config under the WITH_USER merge type, and then the manager is
 * set up. The fetch helper turns the callback API into a blocking call by idling the main looper
 * until the callback fires. Fast fetches are then checked against what an async fetch stored,
 * against local defaults, and against the log lines that mark experiment exposure and request
 * failures.
 */
package com.reyun.solar.engine.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.remoteconfig.api.RemoteConfigRequest;
import com.reyun.solar.engine.server.RemoteConfigServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    /**
     * Static because JUnit builds a new test instance per method, and a per-instance server would
     * start a fresh server, on a new URL, for every test.
     */
    private static RemoteConfigServer server;
    private final RemoteConfigManager manager = RemoteConfigManager.getInstance();

    @Before
    public void startSdk() throws Exception {
        if (server == null) {
            // The URL goes into the system property that RemoteConfigRequest names by
            // URL_PROPERTY, so the manager's requests reach this server.
            server = new RemoteConfigServer(0);
            System.setProperty(RemoteConfigRequest.URL_PROPERTY, server.getUrl());
        }
        // Runs before every test: SDK initialization comes first and manager setup second, the
        // same order EngineExample uses.
        SolarEngineManager.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-key",
                new SolarEngineConfig(true, new RemoteConfig(RemoteConfig.MergeType.WITH_USER, null, null, null)));
        manager.rcInitialize();
    }

    /** Fetches asynchronously, idling the main looper (where Volley answers) for up to 10 s. */
    private <V> V fetch(String key, V defaultValue) throws InterruptedException {
        AtomicReference<V> result = new AtomicReference<>();
        CountDownLatch answered = new CountDownLatch(1);
        manager.asyncFetchRemoteConfig(key, defaultValue, value -> {
            result.set(value);
            answered.countDown();
        });
        // Awaiting the latch alone would block forever, because the callback only runs when the
        // main looper is idled. Each round therefore waits 10 ms, fails the test once 10 s have
        // passed, and otherwise idles the looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!answered.await(10, TimeUnit.MILLISECONDS)) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void asyncFetchLandsValuesThatFastFetchReadsFromTheDb() throws Exception {
        // Three parameters, of which only color carries source, subject, group and entity fields;
        // the log assertion below treats that entry as an experiment value.
        server.setParams(new JSONArray("[{name: flag, type: 3, value: true},"
                + "{name: title, type: 1, value: 'hello world'},"
                + "{name: color, type: 1, value: blue, source: 2, subject_value: u1, group_id: g1, entity_id: e1}]"));
        // The async fetch answers flag and also stores every returned parameter, which is why
        // title and color can be read below without another request.
        assertEquals(Boolean.TRUE, fetch("flag", false));

        assertEquals(Boolean.TRUE, manager.fastFetchRemoteConfig("flag", false));
        assertEquals("hello world", manager.fastFetchRemoteConfig("title"));
        // Clearing first means only the two color reads are counted. Reading the experiment value
        // twice must leave exactly one entry under the SolarEngineManager tag.
        ShadowLog.clear();
        assertEquals("blue", manager.fastFetchRemoteConfig("color"));
        assertEquals("blue", manager.fastFetchRemoteConfig("color"));
        assertEquals("the experiment's exposure is reported once", 1,
                ShadowLog.getLogsForTag("SolarEngineManager").size());
    }

    @Test
    public void callsBeforeInitializationAndAnEmptyKeyAnswerTheDefault() throws Exception {
        // With support switched off, both fetch paths must answer the caller's default, 5. The
        // finally block restores the flag because RCGlobal is a singleton that later tests also
        // see.
        RCGlobal.getInstance().isSupportRc = false;
        try {
            assertEquals(Integer.valueOf(5), fetch("count", 5));
            assertEquals(Integer.valueOf(5), manager.fastFetchRemoteConfig("count", 5));
        } finally {
            RCGlobal.getInstance().isSupportRc = true;
        }
        // Support is on again here, so the default 7 comes back only because the key is empty.
        assertEquals(Integer.valueOf(7), manager.fastFetchRemoteConfig("", 7));
    }

    @Test
    public void replyWithoutCombinationIdOrAFailedRequestIsAnsweredFromTheLocalCache() throws Exception {
        server.setParams(new JSONArray("[{name: count, type: 2, value: 3}]"));
        // A normal reply stores count = 3 locally for the fetches below.
        assertEquals(Integer.valueOf(3), fetch("count", 0));
        // A local default for speed, which no server reply ever carries.
        manager.setRemoteDefaultConfig(new JSONArray("[{name: speed, type: 2, value: 1.5}]"));

        // With the parameter list cleared, each fetch is answered locally: count keeps the stored
        // 3, speed falls back to the default 1.5, and an unknown key gets the caller's 9.
        server.setParams(null);
        assertEquals(Integer.valueOf(3), fetch("count", 0));
        assertEquals(Double.valueOf(1.5), fetch("speed", 0.0));
        assertEquals(Integer.valueOf(9), fetch("missing", 9));

        // Points requests at an unreachable local port so the request itself fails. The cached 3
        // must still come back, with a RemoteConfig log line starting "request failed"; the
        // finally block restores the server URL for later tests.
        System.setProperty(RemoteConfigRequest.URL_PROPERTY, "http://127.0.0.1:1/remote_config");
        try {
            ShadowLog.clear();
            assertEquals(Integer.valueOf(3), fetch("count", 0));
            assertTrue(ShadowLog.getLogsForTag("RemoteConfig").stream()
                    .anyMatch(log -> log.msg.startsWith("request failed")));
        } finally {
            System.setProperty(RemoteConfigRequest.URL_PROPERTY, server.getUrl());
        }
    }
}
