package unnamed;

/**
 * Each flag pairs its default with a "gads:" key.
 */
public abstract class ContentFetchFlags {
    public static final Flag contentAgeWeight = Flag.ofLong(1L, "gads:content_age_weight");
    public static final Flag enableContentFetching = Flag.ofBoolean("gads:enable_content_fetching", true);
    public static final Flag fingerprintNumber = Flag.ofLong(10L, "gads:fingerprint_number");
    public static final Flag contentLengthWeight = Flag.ofLong(1L, "gads:content_length_weight");
    public static final Flag minContentLength = Flag.ofLong(11L, "gads:min_content_len");
    /**
     * Unit is seconds per the key, not milliseconds.
     */
    public static final Flag sleepSeconds = Flag.ofLong(10L, "gads:sleep_sec");
}
