/*
 * Stand-in for the analytics server that CAAnalytics reports the install to (not in the tree).
 * It takes the POST on the path's last segment "recordDownloadEvent", un-gzips the JSON body,
 * verifies the "signature" header the way net/StringRequest makes it (HMAC-SHA256 over
 * "(request-target)" and "date", key id "pda"), keeps each body it accepts, and answers
 * "Download recorded successfully" only to a well-formed, correctly signed request.
 */
package com.draviza.ca_analytics.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.tomitribe.auth.signatures.Signature;
import org.tomitribe.auth.signatures.Verifier;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.crypto.spec.SecretKeySpec;

public class AnalyticsServer {

    private static final String KEY_ID = "pda";
    private static final String SECRET = "secret";

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> received = new CopyOnWriteArrayList<>();

    /** Starts on this machine's loopback address; port 0 takes a free port. */
    public AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address to give NetworkConstants.SERVER_PROPERTY. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every request that reached the server, accepted or not. */
    public int requestCount() {
        return requests.get();
    }

    /** The JSON bodies of the downloads it recorded. */
    public List<String> received() {
        return Collections.unmodifiableList(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        String target = path.substring(path.lastIndexOf('/'));
        if (!"POST".equals(exchange.getRequestMethod()) || !"/recordDownloadEvent".equals(target)) {
            answer(exchange, 404, "Not found");
        } else if (!signed(exchange, target)) {
            answer(exchange, 401, "Invalid signature");
        } else {
            String body = body(exchange);
            if (body == null) {
                answer(exchange, 400, "Malformed request");
            } else {
                received.add(body);
                answer(exchange, 200, "Download recorded successfully");
            }
        }
    }

    private boolean signed(HttpExchange exchange, String target) {
        String header = exchange.getRequestHeaders().getFirst("signature");
        String date = exchange.getRequestHeaders().getFirst("Date");
        if (header == null || date == null) return false;
        try {
            Signature signature = Signature.fromString(header);
            if (!KEY_ID.equals(signature.getKeyId())) return false;
            SecretKeySpec key = new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            return new Verifier(key, signature).verify(exchange.getRequestMethod(), target,
                    Collections.singletonMap("Date", date));
        } catch (Exception e) {
            return false;
        }
    }

    /** The un-gzipped body when it is a JSON object with the package, the id and a root code of 0 or 1; else null. */
    private String body(HttpExchange exchange) {
        try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(text);
            int rootCode = Integer.parseInt(json.getString("rootCode"));
            boolean wellFormed = !json.getString("packageName").isEmpty() && json.has("gaid")
                    && (rootCode == 0 || rootCode == 1);
            return wellFormed ? text : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
