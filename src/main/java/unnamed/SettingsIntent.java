package unnamed;

/**
 * An intent action of the system settings.
 */
public final class SettingsIntent {
    /**
     * Final, so each instance names one action for its whole life.
     */
    public final String action;

    public SettingsIntent(String action) {
        this.action = action;
    }
}
