/*
 * Sets whether touches outside an activity started with these options pass through.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {

    public static void setPassThroughTouches(ActivityOptions activityOptions, boolean allowed) {
        activityOptions.setAllowPassThroughOnTouchOutside(allowed);
    }
}
