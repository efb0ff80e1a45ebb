/*
 * Immutable holder of a type, a level and an enabled flag; DEFAULT has the numbers at zero and the
 * flag false.
 */
package unnamed;

public final class MediaFormatOptions {
    public static final MediaFormatOptions DEFAULT;
    public final boolean enabled;
    public final int level;
    public final int type;

    static {
        DEFAULT = new MediaFormatOptions(0, 0, false);
    }

    /**
     * The two-argument form always sets type to 2. The other two constructors differ only in the
     * order of their parameters.
     */
    public MediaFormatOptions(int level, boolean enabled) {
        this.type = 2;
        this.level = level;
        this.enabled = enabled;
    }

    public MediaFormatOptions(int type, int level, final boolean enabled) {
        this.enabled = enabled;
        this.type = type;
        this.level = level;
    }

    public MediaFormatOptions(final int type, final boolean enabled, final int level) {
        this.type = type;
        this.enabled = enabled;
        this.level = level;
    }
}
