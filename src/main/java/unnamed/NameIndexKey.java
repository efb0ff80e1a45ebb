/*
 * Immutable key pairing a name with an index; two keys are equal only when both parts match, and
 * the hash mixes both parts.
 */
package unnamed;

public final class NameIndexKey {
    public final String name;
    public final int index;

    public NameIndexKey(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameIndexKey)) {
            return false;
        }
        NameIndexKey otherKey = (NameIndexKey) other;
        if (this.index != otherKey.index) {
            return false;
        }
        return this.name.equals(otherKey.name);
    }

    @Override
    public final int hashCode() {
        // Name "a" (hash 97) with index 2 hashes to 97 * 31 + 2 = 3009; a null name throws here
        // and in equals.
        return this.name.hashCode() * 31 + this.index;
    }
}
