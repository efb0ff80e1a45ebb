package io.bidmachine.utils;

/**
 * An ad error: its code and message.
 */
public final class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // A null message prints as "null", e.g. "0 - null".
        return code + " - " + message;
    }
}
