// Stand-in for the loader factory of Meta's Audience Network ad SDK (an ad service, not served):
// only the member that unnamed.InitErrorReporter calls.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public class DynamicLoaderFactory {
    /** A failed initialization result that carries the error's message. */
    public static AudienceNetworkAds.InitResult createErrorInitResult(final Throwable error) {
        return new AudienceNetworkAds.InitResult() {
            @Override
            public boolean isSuccess() {
                return false;
            }

            @Override
            public String getMessage() {
                return String.valueOf(error.getMessage());
            }
        };
    }
}
