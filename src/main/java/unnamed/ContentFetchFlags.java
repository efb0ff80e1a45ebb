/*
 * Holds the content-fetching ad flags as static constants, each created once at class load with a
 * key and a default value.
 */
package unnamed;

public abstract class ContentFetchFlags {
    /**
     * longFlag takes the default before the key, while booleanFlag on the next line takes the key
     * first.
     */
    public static final AdsFlag contentAgeWeight = AdsFlag.longFlag(1L, "gads:content_age_weight");
    public static final AdsFlag enableContentFetching = AdsFlag.booleanFlag("gads:enable_content_fetching", true);
    public static final AdsFlag fingerprintNumber = AdsFlag.longFlag(10L, "gads:fingerprint_number");
    public static final AdsFlag contentLengthWeight = AdsFlag.longFlag(1L, "gads:content_length_weight");
    public static final AdsFlag minContentLength = AdsFlag.longFlag(11L, "gads:min_content_len");
    public static final AdsFlag sleepSeconds = AdsFlag.longFlag(10L, "gads:sleep_sec");
}
