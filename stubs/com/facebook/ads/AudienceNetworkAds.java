// Stand-in for the entry class of Meta's Audience Network ad SDK (an ad service, not served):
// only the nested types that unnamed.InitErrorReporter uses.
package com.facebook.ads;

public class AudienceNetworkAds {
    /** The result of an SDK initialization. */
    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    /** Told when the SDK initialization ends. */
    public interface InitListener {
        void onInitialized(InitResult result);
    }
}
