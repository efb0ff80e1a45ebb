/*
 * Immutable holder of four corner sizes, plus a shared zero-size constant.
 */
package unnamed;

public final class CornerSizes {
    public static final FixedCornerSize ZERO = new FixedCornerSize(0.0f);
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;
    public final CornerSize topLeft;
    public final CornerSize topRight;

    /**
     * The parameter order is topLeft, bottomLeft, topRight, bottomRight, unlike the field order,
     * so callers pass both left corners before the right ones.
     */
    public CornerSizes(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
