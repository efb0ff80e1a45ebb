package unnamed;

/**
 * Base of the player parts that a Renderer is.
 */
public interface Feature {
}
