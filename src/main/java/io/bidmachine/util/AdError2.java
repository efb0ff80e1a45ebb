package io.bidmachine.util;

/**
 * An error of the ad rendering, with its message.
 */
public class AdError2 {
    public final String message;

    public AdError2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
