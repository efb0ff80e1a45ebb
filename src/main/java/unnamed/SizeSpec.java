package unnamed;

/**
 * The size asked for in an ad request (RequestParams.adSize).
 */
public final class SizeSpec {
}
