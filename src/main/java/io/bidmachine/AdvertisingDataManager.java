package io.bidmachine;

/**
 * Holds the advertising data that an AdvertisingInfoSource fetches.
 */
public final class AdvertisingDataManager {

    private AdvertisingDataManager() {
    }

    /**
     * The advertising id and whether the user limits ad tracking.
     */
    public static final class AdvertisingData {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public AdvertisingData(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
