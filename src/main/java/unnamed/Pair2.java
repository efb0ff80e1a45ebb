/*
 * A serializable pair with value equality on both parts, a 31-based hash and a "(first, second)"
 * string form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) object;
        // Intrinsics.areEqual treats two nulls as equal, so (null, x) equals another (null, x).
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The hash is 31 times the hash of first plus the hash of second, with null counting as 0;
        // e.g. parts hashing to 1 and 2 give 33.
        int v = (this.first != null) ? this.first.hashCode() : 0;
        v = v * 31;
        if (this.second != null) {
            i += this.second.hashCode();
        }
        return v + i;
    }

    @Override
    public final String toString() {
        Object first = this.first;
        Object second = this.second;
        // Null parts print as "null", e.g. "(a, null)".
        return new StringBuilder().append("(").append(first).append(", ").append(second).append(")").toString();
    }
}
