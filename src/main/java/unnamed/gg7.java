package unnamed;

/**
 * Marker type that AbstractHolder implements.
 */
public interface gg7 {
}
