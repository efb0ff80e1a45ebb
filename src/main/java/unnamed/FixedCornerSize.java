package unnamed;

/**
 * Corner size of a fixed value.
 */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        // Stored as given; no range check.
        this.size = size;
    }
}
