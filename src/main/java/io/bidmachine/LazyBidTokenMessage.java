/*
 * Deferred log text for a BidToken, built only when get is called. Type 0 gives the token-id
 * message that BidTokenManager logs after storing a token, and any other type gives the expiry
 * message; both use a fixed prefix and the token id.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

import unnamed.us;

public final class LazyBidTokenMessage implements LazyValue {

    public final int type;
    public final BidToken token;

    public LazyBidTokenMessage(BidToken token, int type) {
        this.type = type;
        this.token = token;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0: {
                return us.o("BidTokenId - ", token.getId());
            }
            default: {
                return us.o("BidToken expired - ", token.getId());
            }
        }
    }
}
