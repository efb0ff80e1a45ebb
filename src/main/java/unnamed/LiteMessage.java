package unnamed;

/**
 * A lite protocol message that a LiteBuilder builds from.
 */
public class LiteMessage {
}
