/*
 * A base request that decodes a raw response body into a String and pairs it with a cache record
 * built from the same response. Text is passed to the response listener through deliverResult.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class TextResponseRequest extends BaseRequest {
    private final Object lock;
    @Nullable
    private final ResponseListener listener;

    public TextResponseRequest(int i, String str, ResponseListener responseListener, ErrorListener errorListener) {
        super(i, str, errorListener);
        this.lock = new Object();
        this.listener = responseListener;
    }

    @Override
    public final ParsedResult parseResponse(RawResponse response) {
        String result;
        try {
            byte[] data = response.data;
            Map headers = response.headers;
            // charset from the Content-Type header, ISO-8859-1 otherwise
            String charset = "ISO-8859-1";
            if (headers != null) {
                String contentType = (String) headers.get("Content-Type");
                if (contentType != null) {
                    // For example, "text/html; charset=UTF-8" splits into "text/html" and "
                    // charset=UTF-8". Starting at index 1 skips the media type, and trimming and
                    // splitting gives UTF-8. Only the exact lowercase key "charset" matches, and
                    // the first match wins.
                    String[] parts = contentType.split(";", 0);
                    for (int index = 1; index < parts.length; index++) {
                        String[] pair = parts[index].trim().split("=", 0);
                        if (pair.length == 2 && pair[0].equals("charset")) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            result = new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            byte[] data = response.data;
            result = new String(data);
        }
        // The cache record comes from the same response whichever decoding path ran.
        CacheRecord cacheEntry = CacheHeaders.parse(response);
        return new ParsedResult(result, cacheEntry);
    }

    public void deliverResult(String text) {
        ResponseListener currentListener;
        // The lock covers only the read of the listener, so the callback runs without holding it.
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        currentListener.onResponse(text);
    }
}
