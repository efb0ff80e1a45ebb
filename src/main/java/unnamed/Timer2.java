package unnamed;

/**
 * The timer paired with a cache configuration in ConfigPair.
 */
public class Timer2 {
}
