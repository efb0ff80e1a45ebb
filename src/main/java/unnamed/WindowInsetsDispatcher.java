/*
 * Forwards window insets to one of two helpers chosen by kind. Whatever the helper returns becomes
 * the listener's result.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public WindowInsetsDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 uses the first helper; every other kind uses the second, and a target of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return com.inmobi.media.gn0.a((com.inmobi.media.gn0) target, view, windowInsets);
            default:
                return com.applovin.impl.l8.b((com.applovin.impl.sdk.l) target, view, windowInsets);
        }
    }
}
