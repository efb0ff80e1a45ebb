/*
 * Reports a failed Audience Network initialization when run. The stored Throwable is turned into
 * an error InitResult by DynamicLoaderFactory and handed to the listener.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorReporter implements Runnable {
   public final Throwable error;
   public final AudienceNetworkAds.InitListener listener;

   public InitErrorReporter(AudienceNetworkAds.InitListener listener, Throwable error) {
      this.listener = listener;
      this.error = error;
   }

   public final void run() {
      // Both steps run on whatever thread executes this Runnable, not on the thread that built it.
      AudienceNetworkAds.InitResult result = DynamicLoaderFactory.createErrorInitResult(this.error);
      this.listener.onInitialized(result);
   }
}
