/*
 * Callbacks an AdController uses to report readiness, load or show errors, and that it has
 * finished.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.AdError2;

public interface AdControllerListener {

    void onFinished(AdController adController);

    void onLoadError(AdController adController, AdError2 adError2);

    void onReady(AdController adController);

    void onShowError(AdController adController, AdError2 adError2);
}
