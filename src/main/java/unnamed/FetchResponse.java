package unnamed;

/**
 * The response that a FetchResult carries.
 */
public class FetchResponse {
}
