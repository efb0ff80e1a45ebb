package unnamed;

/**
 * The value a future stores once cancelled.
 */
public final class Cancelled {
}
