package unnamed;

/**
 * Options a Connection is opened with.
 */
public class Options {
}
