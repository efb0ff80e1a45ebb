package unnamed;

/**
 * Thrown when an AdSource fails to fetch an ad.
 */
public class AdFetchException extends Exception {
}
