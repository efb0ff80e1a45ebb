/*
 * Bundles an ad request, a key and an API request builder as one AuctionAdHandle and adds no
 * behavior of its own.
 */
package io.bidmachine;

public final class RequestContext implements AuctionAdHandle {
    public final AdRequest adRequest;
    public final String key;
    public final ApiRequest.Builder builder;

    public RequestContext(AdRequest adRequest, String key, ApiRequest.Builder builder) {
        this.adRequest = adRequest;
        this.key = key;
        this.builder = builder;
    }
}
