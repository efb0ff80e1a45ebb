package unnamed;

/**
 * Size of one corner of a shape.
 */
public interface CornerSize {
}
