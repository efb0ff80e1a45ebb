/*
 * Adds onEvent, which takes an AdError2, to the BaseListener callbacks.
 */
package io.bidmachine.rendering;

import io.bidmachine.util.AdError2;
import io.bidmachine.util.BaseListener;

public interface AdViewListener extends BaseListener {
    void onEvent(AdError2 error);
}
