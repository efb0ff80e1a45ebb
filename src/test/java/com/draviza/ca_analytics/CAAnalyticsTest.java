/*
 * Robolectric tests for the install report sent by CAAnalytics.init. Before each test, the
 * singleton is cleared and every network is marked connected. A local AnalyticsServer is then
 * started on a free port, and the server property is pointed at it; after each test the server
 * stops and the property is cleared. The tests check that a report is sent once and then
 * suppressed by a preferences flag, that nothing goes out offline, and that a reply lacking the
 * expected text leaves the flag false. One test also checks that POST bodies escape JSON special
 * characters. waitFor pumps the main looper so asynchronous replies arrive.
 */
package com.draviza.ca_analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.draviza.ca_analytics.net.NetworkConstants;
import com.draviza.ca_analytics.net.StringRequest;
import com.draviza.ca_analytics.server.AnalyticsServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CAAnalyticsTest {

    private static final String PACKAGE = "com.threed.battleground.fire.survival.strike.shooting.game";

    private final Context context = RuntimeEnvironment.getApplication();
    private AnalyticsServer server;

    @Before
    public void startServer() throws Exception {
        // Clears the static singleton so state left by an earlier test cannot leak into this one.
        CAAnalytics.instance = null;
        setConnected(true);
        // Port 0 lets the system choose a free port, which baseUrl then includes.
        server = new AnalyticsServer(0);
        System.setProperty(NetworkConstants.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so later tests do not inherit this server's address.
        System.clearProperty(NetworkConstants.SERVER_PROPERTY);
    }

    @Test
    public void installIsReportedOnce() throws Exception {
        CAAnalytics.getInstance().init(context, PACKAGE);
        assertTrue(waitFor(this::downloadRecorded, 10000));
        assertEquals(1, server.received().size());
        JSONObject body = new JSONObject(server.received().get(0));
        assertEquals(PACKAGE, body.getString("packageName"));
        // No Play services here: the advertising id lookup fails and the fallback id is sent.
        assertEquals("1", body.getString("rootCode"));

        CAAnalytics.instance = null;  // as on a later start of the app
        CAAnalytics.getInstance().init(context, PACKAGE);
        // With the flag already stored, a fresh instance must not send again; a one-second window
        // with no second request shows this.
        assertFalse(waitFor(() -> server.requestCount() > 1, 1000));
    }

    @Test
    public void offlineInitSendsNothingAndALaterInitReports() {
        setConnected(false);
        CAAnalytics.getInstance().init(context, PACKAGE);
        // While every network reads as disconnected, no request may arrive within one second.
        assertFalse(waitFor(() -> server.requestCount() > 0, 1000));

        setConnected(true);
        // Same instance as before, now online; this second init must send the single report.
        CAAnalytics.getInstance().init(context, PACKAGE);
        assertTrue(waitFor(this::downloadRecorded, 10000));
        assertEquals(1, server.received().size());
    }

    @Test
    public void replyWithoutTheSuccessPhraseLeavesTheFlagUnset() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // A plain JDK server that answers 200 with text other than the success reply; the counter
        // rises only after the exchange closes.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] text = "Service busy".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, text.length);
            exchange.getResponseBody().write(text);
            exchange.close();
            requests.incrementAndGet();
        });
        other.start();
        try {
            System.setProperty(NetworkConstants.SERVER_PROPERTY, "http://127.0.0.1:" + other.getAddress().getPort() + "/");
            CAAnalytics.getInstance().init(context, PACKAGE);
            assertTrue(waitFor(() -> requests.get() == 1, 10000));
            // Exactly one request was answered, yet the flag must stay false.
            assertFalse(waitFor(this::downloadRecorded, 1000));
        } finally {
            // Stops with no delay, inside finally so the port is freed even if an assertion fails.
            other.stop(0);
        }
    }

    @Test
    public void postValuesWithQuotesBackslashesAndNewlinesStayValidJson() throws Exception {
        // Only builds the request; nothing is sent.
        StringRequest request = new StringRequest(StringRequest.RequestMethod.POST, NetworkConstants.RECORD_DOWNLOAD, null, null);
        // Holds a quote, a backslash and a newline, each of which must be escaped to survive the
        // JSON round trip.
        request.addPostParameter("packageName", "say \"hi\"\\\nbye");
        assertEquals("say \"hi\"\\\nbye", new JSONObject(request.getPostData()).getString("packageName"));
    }

    private boolean downloadRecorded() {
        // The file name and key must match what the library writes, or this stays false.
        return context.getSharedPreferences("CA_ANALYTICS", Context.MODE_PRIVATE).getBoolean("downloadRecorded", false);
    }

    private void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            // Robolectric's networks have no type name, which DeviceUtils.networkAvailable matches on.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            // Sets every network's state through Robolectric's shadow, so the library sees the
            // chosen connectivity.
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Runs the main looper, where Volley and the id lookup answer, until the condition holds or time runs out. */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                // A short pause between polls, so time-based work can progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        return false;
    }
}
