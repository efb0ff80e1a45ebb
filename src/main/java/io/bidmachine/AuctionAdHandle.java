package io.bidmachine;

/**
 * What an auction keeps of an ad request while it runs.
 */
public interface AuctionAdHandle {
}
