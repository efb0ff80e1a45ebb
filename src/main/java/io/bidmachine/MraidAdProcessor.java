/*
 * An MraidBridge built from an AdProcessCallback that can also be held as a UnifiedAdHolder; it
 * adds no behavior of its own.
 */
package io.bidmachine;

import io.bidmachine.iab.mraid.MraidBridge;
import io.bidmachine.unified.UnifiedAdHolder;

public final class MraidAdProcessor extends MraidBridge implements UnifiedAdHolder {

    public MraidAdProcessor(AdProcessCallback callback) {
        super(callback);
    }
}
