package io.bidmachine;

/**
 * A bid token and its id.
 */
public final class BidToken {
    private final String id;

    public BidToken(String id) {
        // Stored as given; null is not rejected.
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
