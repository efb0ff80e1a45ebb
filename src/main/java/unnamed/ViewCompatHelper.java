/*
 * Picks a view-bounds implementation once by SDK level and routes setBoundsCompat through it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewCompatHelper {
    public static ViewUtilsImpl IMPL;

    public static void setBoundsCompat(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static final ViewProperty TRANSLATION_ALPHA;

    static {
        // API 29 and above get ViewUtilsApi29; older levels get the base ViewUtilsImpl.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new ViewUtilsImpl();
        }
        // Named property with id 6 and Float values.
        TRANSLATION_ALPHA = new ViewProperty("translationAlpha", 6, Float.class);
        new ViewProperty("clipBounds", 7, Rect.class);
    }
}
