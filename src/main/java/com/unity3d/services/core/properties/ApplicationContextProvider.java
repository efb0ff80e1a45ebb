package com.unity3d.services.core.properties;

import android.content.Context;

/**
 * Gives the application context, or null before the SDK is initialized.
 */
public interface ApplicationContextProvider {
    /**
     * ClientProperties gives the application context, not an activity, so holding it keeps no
     * screen alive.
     */
    Context getApplicationContext();
}
