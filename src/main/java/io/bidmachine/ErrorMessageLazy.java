/*
 * Builds the log text for an error event only when get is called, choosing between two wordings by
 * mode.
 */
package io.bidmachine;

import io.bidmachine.utils.AdErrorInfo;

import unnamed.StringBuilderFactory;

public final class ErrorMessageLazy implements io.bidmachine.utils.lazy.LazyValue {

    public final int errorCode;
    public final AdErrorInfo errorInfo;
    public final int mode;

    public ErrorMessageLazy(int errorCode, AdErrorInfo errorInfo, int mode) {
        this.mode = mode;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // Mode 0 dereferences errorInfo for its code and message, so it needs a non-null
                // errorInfo; the other mode only concatenates errorInfo into a string, which
                // tolerates null.
                return StringBuilderFactory.newBuilder("Dispatching error event to server - (", this.errorCode, "-", this.errorInfo.code, ") - ").append(this.errorInfo.message).toString();
            default:
                return "Sending error event to server - " + this.errorCode + ", error - " + this.errorInfo;
        }
    }
}
