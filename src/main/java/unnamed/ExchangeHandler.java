package unnamed;

/**
 * Handler of requests or responses of a connection.
 */
public interface ExchangeHandler {
}
