// Stand-in for the SDK core's ad-response process callback (the ad SDK's core is not in the tree):
// the log texts of a failed or erroneous processing.
package io.bidmachine;

import io.bidmachine.utils.AdErrorInfo;

public final class AdResponseAdProcessCallback {
    public static String processFailMessage(AdErrorInfo error) {
        return "Process failed - " + error;
    }

    public static String processErrorMessage(AdErrorInfo error) {
        return "Process error - " + error;
    }
}
