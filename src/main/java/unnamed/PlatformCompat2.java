/*
 * Static wrappers that each make one platform call: creating delegate-last and in-memory dex class
 * loaders, letting an activity show over the lock screen, showing a Safe Browsing interstitial,
 * and giving a WebView a no-op text classifier.
 */
package unnamed;

import android.app.Activity;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebView;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class PlatformCompat2 {

    public static DelegateLastClassLoader newDelegateLastClassLoader(ClassLoader parent, String dexPath) {
        // The constructor takes the dex path before the parent, the reverse of this method's
        // parameter order.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static InMemoryDexClassLoader newInMemoryDexClassLoader(ByteBuffer[] buffers, ClassLoader parent) {
        return new InMemoryDexClassLoader(buffers, parent);
    }

    public static void doNothing() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showInterstitial(SafeBrowsingResponse response) {
        // Passing true allows the interstitial to offer reporting of the page.
        response.showInterstitial(true);
    }

    public static void setNoOpTextClassifier(WebView web) {
        // NO_OP gives the WebView a classifier that performs no text classification.
        web.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void showWhenLockedAd(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
