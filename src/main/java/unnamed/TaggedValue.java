/*
 * Immutable pair of a payload and an integer index, both fixed at construction.
 */
package unnamed;

public final class TaggedValue {
    public final int index;
    public final Payload payload;

    public TaggedValue(Payload payload, int index) {
        this.index = index;
        this.payload = payload;
    }
}
