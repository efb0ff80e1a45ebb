package io.bidmachine;

/**
 * An ad of this SDK, as its listeners and wrappers hold it.
 */
public interface BidMachineAd {
}
