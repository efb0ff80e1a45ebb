package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Back callback that com.facebook.ads.b registers (at priority 0).
 */
public abstract class BackCallbackOne implements OnBackInvokedCallback {
}
