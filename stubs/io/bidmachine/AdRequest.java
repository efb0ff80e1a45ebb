// Stand-in for the SDK core's ad request (the ad SDK's core is not in the tree): it holds no pending
// requests, so processing or clearing them does nothing; its log texts name the request and the value.
package io.bidmachine;

import io.bidmachine.utils.AdErrorInfo;
import io.bidmachine.utils.lazy.LazyValue;

public class AdRequest {
    public static void processPendingRequests() {
    }

    public static void clearPendingRequests() {
    }

    public static String requestLogMessage(AdRequest request, LazyValue value) {
        return request + " - " + value.get();
    }

    public static String requestErrorMessage(AdRequest request, LazyValue value) {
        return request + " - error: " + value.get();
    }

    public static String requestFailMessage(AdErrorInfo error) {
        return "Request failed - " + error;
    }
}
