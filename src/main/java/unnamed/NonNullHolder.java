/*
 * Holds one Payload, rejecting null at construction with a NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class NonNullHolder {
    public final Payload value;

    public NonNullHolder(Payload payload) {
        Objects.requireNonNull(payload);
        this.value = payload;
    }
}
