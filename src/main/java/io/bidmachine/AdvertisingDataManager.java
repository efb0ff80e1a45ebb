package io.bidmachine;

/**
 * Holds the advertising data that an AdvertisingInfoSource fetches.
 */
public final class AdvertisingDataManager {

    /**
     * Not instantiable; only the nested type is used.
     */
    private AdvertisingDataManager() {
    }

    /**
     * The advertising data of one fetch.
     */
    public static final class AdvertisingData {
    }
}
