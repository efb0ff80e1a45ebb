/*
 * Immutable value describing one embedded-browser launch: landing URL, policy, tracking entry,
 * click source, the caller's requested orientation and an optional app-opened callback. equals and
 * hashCode cover all six fields, so requests match only when their callbacks are equal too, and
 * copyOf yields the same request without a callback.
 */
package com.vungle.ads.internal.embeddedbrowser;

import com.vungle.ads.internal.util.LogEntry;

import unnamed.ObjectsUtil;
import unnamed.Supplier;

/** An embedded-browser launch request. */
public final class Request2 {
    public final String url;
    public final BrowserPolicy policy;
    public final LogEntry logEntry;
    public final ClickSource source;
    /**
     * -1 when the launching context was not an activity.
     */
    public final int requestedOrientation;
    /**
     * May be null; copyOf always leaves it null.
     */
    public final Supplier onAppOpened;

    public Request2(
            String url,
            BrowserPolicy policy,
            LogEntry logEntry,
            ClickSource source,
            int requestedOrientation,
            Supplier onAppOpened) {
        this.url = url;
        this.policy = policy;
        this.logEntry = logEntry;
        this.source = source;
        this.requestedOrientation = requestedOrientation;
        this.onAppOpened = onAppOpened;
    }

    @Override
    public int hashCode() {
        // url, policy and source are hashed without null checks and must be non-null; logEntry and
        // onAppOpened may be null and hash as 0.
        int result = url.hashCode();
        result = 31 * result + policy.hashCode();
        result = 31 * result + (logEntry == null ? 0 : logEntry.hashCode());
        result = 31 * result + source.hashCode();
        result = 31 * result + Integer.hashCode(requestedOrientation);
        result = 31 * result + (onAppOpened == null ? 0 : onAppOpened.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Request2)) return false;
        Request2 o = (Request2) other;
        // source is compared by reference, the other object fields by null-safe equality.
        return ObjectsUtil.areEqual(this.url, o.url)
                && ObjectsUtil.areEqual(this.policy, o.policy)
                && ObjectsUtil.areEqual(this.logEntry, o.logEntry)
                && this.source == o.source
                && this.requestedOrientation == o.requestedOrientation
                && ObjectsUtil.areEqual(this.onAppOpened, o.onAppOpened);
    }

    @Override
    public String toString() {
        return "Request(url=" + url
                + ", policy=" + policy
                + ", logEntry=" + logEntry
                + ", source=" + source
                + ", requestedOrientation=" + requestedOrientation
                + ", onAppOpened=" + onAppOpened + ')';
    }

    /** Copies the request without its onAppOpened callback. */
    public static Request2 copyOf(Request2 request) {
        // Because equals includes the callback, the copy equals the original only when the
        // original's callback was null.
        return new Request2(
                request.url, request.policy, request.logEntry, request.source, request.requestedOrientation, null
        );
    }

    public final String getUrl() { return url; }
    public final BrowserPolicy getPolicy() { return policy; }
    public final LogEntry getLogEntry() { return logEntry; }
    public final ClickSource getSource() { return source; }
    public final int getRequestedOrientation() { return requestedOrientation; }
    public final Supplier getOnAppOpened() { return onAppOpened; }
}
