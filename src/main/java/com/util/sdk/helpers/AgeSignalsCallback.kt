package com.util.sdk.helpers

/**
 * Callback interface for receiving the Age Signals check result.
 */
public interface AgeSignalsCallback {
    /**
     * Called once [AgeSignalsHelper.checkAgeSignals] completes.
     *
     * @param result The full JSON result string.
     */
    fun onResult(result: String)
}
