/*
 * Defines three configuration flags once, at class initialization. Two are booleans that default
 * to false and one is a long that defaults to 232400000, and each is created with its own string
 * key.
 */
package unnamed;

public abstract class RetrieverFlags {
    public static final AdsFlag ADAPTER_ENABLED_FLAG;
    public static final AdsFlag DYNAMITE_VERSION_FLAG;
    public static final AdsFlag VERSION_NUMBER_ENABLED_FLAG;

    static {
        ADAPTER_ENABLED_FLAG = AdsFlag.booleanFlag("gads:lite_sdk_retriever:adapter:enable", false);
        DYNAMITE_VERSION_FLAG = AdsFlag.longFlag(232400000L, "gads:lite_sdk_retriever:dynamite_version");
        VERSION_NUMBER_ENABLED_FLAG = AdsFlag.booleanFlag("gads:lite_sdk_retriever:version_number:enable", false);
    }
}
