/*
 * Shared interpolator instances and a lerp helper. lerp passes end, start, fraction and start to
 * us.b, which does the arithmetic.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatorUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final cr0 EASE_INTERPOLATOR = new cr0();
    public static final br0 ENTER_INTERPOLATOR = new br0(br0.c);
    public static final br0 EXIT_INTERPOLATOR = new br0(br0.d);

    static {
        new DecelerateInterpolator();
    }

    public static float lerp(float start, float end, float fraction) {
        return us.b(end, start, fraction, start);
    }
}
