/*
 * Turns the outcome of a network request into a ResultBox. SUCCESS (kind 0) wraps a CallData built
 * from the request's timing and the response headers. FAILURE wraps an ErrorResult that carries
 * the network error's cause. Both take the request first and the response or error second.
 */
package io.bidmachine.util.download;

import java.util.Map;

import io.bidmachine.util.network.NetworkError;
import io.bidmachine.util.network.NetworkRequest;
import unnamed.Collections2;
import unnamed.Duration;
import unnamed.DurationKt;
import unnamed.DurationUnit;
import unnamed.ErrorResult;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.ResultBox;

public final class CallDataMapper extends Lambda implements Function2 {
    public static final CallDataMapper SUCCESS = new CallDataMapper(2, 0);
    public static final CallDataMapper FAILURE = new CallDataMapper(2, 1);
    // 0 maps a successful call, otherwise a network error
    public final int kind;

    public CallDataMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object request, Object response) {
        switch (this.kind) {
            case 0:
                NetworkRequest networkRequest = (NetworkRequest) request;
                Map map = (Map) response;
                long executionTime;
                // A missing request or timing falls back to a zero-millisecond duration, so
                // CallData always gets a time value.
                if (networkRequest != null && networkRequest.timing != null) {
                    executionTime = networkRequest.timing.value;
                } else {
                    int i = Duration.HASH_SEED;
                    executionTime = DurationKt.toDuration(0, DurationUnit.MILLISECONDS);
                }
                // A null header map is replaced by the shared empty map, which keeps CallData's
                // headers non-null.
                return new ResultBox(new CallData(executionTime, map == null ? Collections2.EMPTY_MAP : map));
            default:
                NetworkRequest networkRequest2 = (NetworkRequest) request;
                NetworkError networkError = (NetworkError) response;
                // The error must be non-null; getClass throws NullPointerException otherwise.
                networkError.getClass();
                return new ResultBox(new ErrorResult(networkError.cause));
        }
    }
}
