// Stand-in for the SDK core's ad request (the ad SDK's core is not in the tree): it holds no pending
// requests, so processing or clearing them does nothing.
package io.bidmachine;

public class AdRequest {
    public static void processPendingRequests() {
    }

    public static void clearPendingRequests() {
    }
}
