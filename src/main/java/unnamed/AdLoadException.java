package unnamed;

/**
 * Thrown when an ad fails to load.
 */
public class AdLoadException extends Exception {
}
