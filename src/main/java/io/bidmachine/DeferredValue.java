/*
 * Lazily builds a log message for an AdErrorInfo. Codes 0 to 2 pick the request-fail, process-fail
 * or process-error wording, and code 3 or any other value gives a tracking-dispatch message.
 */
package io.bidmachine;

import io.bidmachine.utils.AdErrorInfo;
import io.bidmachine.utils.lazy.LazyValue;

public final class DeferredValue implements LazyValue {
    public final int type;
    public final AdErrorInfo source;

    public DeferredValue(AdErrorInfo error, int type) {
        this.type = type;
        this.source = error;
    }

    // The type given at construction selects which value is built.
    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return AdRequest.requestFailMessage(source);
            case 1:
                return AdResponseAdProcessCallback.processFailMessage(source);
            case 2:
                return AdResponseAdProcessCallback.processErrorMessage(source);
            case 3:
            default:
                // String concatenation uses the error's toString and prints "null" when no error
                // was given.
                return "Dispatching tracking fail to server - " + source;
        }
    }
}
