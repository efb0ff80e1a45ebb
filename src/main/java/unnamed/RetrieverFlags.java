package unnamed;

/**
 * Remote flags for the lite SDK retriever; both switches default to off.
 */
public abstract class RetrieverFlags {
    public static final SdkFlag ADAPTER_ENABLED_FLAG;
    public static final SdkFlag DYNAMITE_VERSION_FLAG;
    public static final SdkFlag VERSION_NUMBER_ENABLED_FLAG;

    static {
        ADAPTER_ENABLED_FLAG = SdkFlag.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);
        // Long flag whose default is 232400000 when no value is supplied.
        DYNAMITE_VERSION_FLAG = SdkFlag.ofLong(232400000L, "gads:lite_sdk_retriever:dynamite_version");
        VERSION_NUMBER_ENABLED_FLAG = SdkFlag.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
    }
}
