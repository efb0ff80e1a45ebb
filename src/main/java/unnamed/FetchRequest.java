package unnamed;

/**
 * The request that a FetchResult is the outcome of.
 */
public class FetchRequest {
}
