package unnamed;

/**
 * The consent categories that a ConsentType groups.
 */
public enum ConsentCategory {
    /**
     * Declaration order sets ordinal(); reordering changes any value stored by ordinal.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
