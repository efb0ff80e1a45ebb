/*
 * Immutable value that pairs a call's execution time, held as an encoded Duration long, with its
 * response headers; equality and hashing use both fields.
 */
package io.bidmachine.util.download;

import java.util.Map;

import unnamed.Duration;

public final class CallData {
    public final long executionTime;
    /**
     * Must be non-null, because equals and hashCode call methods on it; CallDataMapper substitutes
     * an empty map when none is given.
     */
    public final Map headers;

    public CallData(long executionTime, Map headers) {
        this.executionTime = executionTime;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CallData)) {
                return false;
            }
            CallData callData = (CallData) obj;
            if (!Duration.isEqual(this.executionTime, callData.executionTime) || !this.headers.equals(callData.headers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Duration.HASH_SEED;
        return this.headers.hashCode() + Long.hashCode(this.executionTime) * 31;
    }

    @Override
    public final String toString() {
        return "CallData(executionTime=" + Duration.format(this.executionTime) + ", headers=" + this.headers + ')';
    }
}
