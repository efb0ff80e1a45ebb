/*
 * Log text built only when get is called. Type 0 gives the request's log message and any other
 * type its error message, both from the request and the wrapped lazy value.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyAdRequestValue implements LazyValue {

    public final int type;
    public final AdRequest request;
    public final LazyValue value;

    public LazyAdRequestValue(AdRequest request, LazyValue value, int type) {
        this.type = type;
        this.request = request;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return AdRequest.requestLogMessage(request, value);
            default:
                return AdRequest.requestErrorMessage(request, value);
        }
    }
}
