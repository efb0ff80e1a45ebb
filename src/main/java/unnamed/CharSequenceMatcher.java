package unnamed;

/**
 * Tells whether a CharSequence is of a kind; id tells the matchers apart.
 */
public abstract class CharSequenceMatcher {
    /**
     * Set once at construction to tell the matcher kinds apart.
     */
    public final int id;

    public CharSequenceMatcher(int id) {
        this.id = id;
    }

    public abstract boolean matches(CharSequence charSequence);
}
