package io.bidmachine.rendering.internal;

/**
 * Told of the text that an ad element reports.
 */
public interface TextListener {
    void onText(String text);
}
