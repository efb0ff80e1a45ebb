package unnamed;

/**
 * The shape (corners and edges) that a ShapeAppearanceAware view takes.
 */
public interface ShapeAppearance {
}
