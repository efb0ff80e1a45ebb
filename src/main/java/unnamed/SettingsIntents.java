package unnamed;

public abstract class SettingsIntents {
    public static final int NONE;

    static {
        // Always 0; the static block runs when the class first initializes.
        NONE = 0;
        // Results are unused; this only loads the classes.
        int value = Constants.value;
        new SettingsIntent(
                "android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY");
    }
}
