/*
 * Receives a request's outcome: URL, status code, error, body bytes and headers.
 */
package unnamed;

import java.util.Map;

public interface ResponseCallback {
    void onResult(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
