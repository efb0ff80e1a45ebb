/*
 * Stand-in for the SDK maker's remote config server, which is not part of this tree. It listens on
 * this machine and answers a remote config request (a POST of a JSON body that names the app in
 * "_appkey") from the parameters it holds: {"data": {"_combination_id": ..., "params": [...]}}.
 * While it holds none, the data has no _combination_id. The SDK finds it through the setting
 * RemoteConfigRequest.URL_PROPERTY.
 */
package com.reyun.solar.engine.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigServer {
    private static final String PATH = "/remote_config";
    private final HttpServer server;
    private volatile JSONArray params;

    /**
     * Starts listening on the loopback address; port 0 takes a free port.
     */
    public RemoteConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /**
     * The parameters every app is answered with from now on (items as RemoteConfigInfo names
     * them), or null for none.
     */
    public void setParams(JSONArray params) {
        this.params = params;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!"POST".equals(exchange.getRequestMethod()) || body.optString("_appkey").isEmpty()) {
                reply = "{\"error\":\"a POST with _appkey is expected\"}";
            } else {
                JSONObject data = new JSONObject();
                JSONArray held = params;
                if (held != null) {
                    // The same parameters give the same combination.
                    data.put("_combination_id", Integer.toHexString(held.toString().hashCode()));
                    data.put("params", held);
                }
                reply = new JSONObject().put("data", data).toString();
                status = 200;
            }
        } catch (JSONException e) {
            reply = "{\"error\":\"the body is not a JSON object\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
