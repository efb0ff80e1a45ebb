package unnamed;

/**
 * Base whose loading SettingsIntents forces; value is 0 until set.
 */
public abstract class Constants {
    /**
     * Static and not volatile; 0 until assigned, and shared by all subclasses.
     */
    public static int value;
}
