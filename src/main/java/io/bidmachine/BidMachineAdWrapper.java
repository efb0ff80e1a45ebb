/*
 * Holds one BidMachineAd so it can be passed wherever a Marker is expected.
 */
package io.bidmachine;

public final class BidMachineAdWrapper implements Marker {

    public final BidMachineAd ad;

    public BidMachineAdWrapper(BidMachineAd ad) {
        this.ad = ad;
    }

}
