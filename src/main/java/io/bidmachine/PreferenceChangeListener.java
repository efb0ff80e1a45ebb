/*
 * Forwards every shared-preference change to the ConsentManager, passing both the preferences and
 * the changed key so it can reload consent.
 */
package io.bidmachine;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ConsentManager store;

    public PreferenceChangeListener(ConsentManager store) {
        this.store = store;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        store.loadConsent(sharedPreferences, key);
    }
}
