package unnamed;

/**
 * A future whose fields are set by compare-and-swap (UnsafeUtil).
 */
public abstract class FutureState {
}
