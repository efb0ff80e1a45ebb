/*
 * Background task with two jobs, chosen by constructor. For an AdForm it calls the element's
 * `load()` and logs anything thrown. For an HttpFetcher it performs one HTTP request and reports
 * the outcome to that fetcher through `onResult` or `notifyError`. The connection is disconnected
 * in `finally` whether or not the request succeeded.
 */
package io.bidmachine.rendering.internal.controller;

import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.utils.HttpFetcher;
import io.bidmachine.rendering.utils.taskmanager.Task2;
import io.bidmachine.util.AdError2;

import java.net.HttpURLConnection;

public final class HttpFetchTask extends Task2 {

    // Selects which work execute() performs.
    public final int mode;
    public final Object target;

    public HttpFetchTask(HttpFetcher httpFetcher) {
        super(0);
        this.mode = 1;
        this.target = httpFetcher;
    }

    public HttpFetchTask(AdForm adForm) {
        super(0);
        this.mode = 0;
        this.target = adForm;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                try {
                    ((AdElement) this.target).load();
                    return;
                } catch (Throwable th) {
                    AnalyticsConfigMapper.logError(th);
                    return;
                }
            default:
                // Reports the parsed body on 200, an empty result on 204 and an error otherwise.
                HttpFetcher httpFetcher = (HttpFetcher) this.target;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Opens a connection for the value derived from url and params. A failure here
                    // or in any later step not caught by the inner try lands in the outer catch.
                    httpURLConnection = httpFetcher.openConnection(io.bidmachine.media3.common.audio.d.j(httpFetcher.url, httpFetcher.params));
                    int httpUrlConnectionGetResponseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(httpURLConnection);
                    if (httpUrlConnectionGetResponseCode == 200) {
                        io.bidmachine.media3.extractor.text.j media = httpFetcher.media;
                        // Without a parser, a 200 is reported as a null result, the same as a 204.
                        if (media == null) {
                            httpFetcher.onResult(null);
                        } else {
                            try {
                                // A parse failure becomes an AdError2 wrapping the Throwable
                                // instead of being rethrown.
                                httpFetcher.onResult(media.s(httpURLConnection));
                            } catch (Throwable th2) {
                                httpFetcher.notifyError(new AdError2(th2));
                            }
                        }
                    } else if (httpUrlConnectionGetResponseCode == 204) {
                        httpFetcher.onResult(null);
                    } else {
                        // Any other code, for example 404, yields an error carrying the code and
                        // the server's message text.
                        httpFetcher.notifyError(new AdError2("Server response code - " + httpUrlConnectionGetResponseCode + " " + httpURLConnection.getResponseMessage()));
                    }
                } catch (Throwable th3) {
                    httpFetcher.notifyError(new AdError2(th3));
                } finally {
                    // Also runs when `openConnection` threw, in which case the connection is still
                    // null.
                    AnalyticsConfigMapper.disconnect(httpURLConnection);
                }
                return;
        }
    }
}
