/*
 * Immutable value pairing an int level with a boolean enabled flag, compared on both fields.
 * DEFAULT holds level 0, disabled.
 */
package unnamed;

public final class FlagPair {
    public final boolean enabled;
    public final int level;
    public static final FlagPair DEFAULT = new FlagPair(0, false);

    public FlagPair(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact same class, so subclasses never compare equal.
            if (obj != null && FlagPair.class == obj.getClass()) {
                FlagPair flagPair = (FlagPair) obj;
                if (this.level == flagPair.level && this.enabled == flagPair.enabled) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds level twice plus 1 when enabled. For example, level 3 enabled gives 3 + 1 + 3 = 7,
        // and level 3 disabled gives 6.
        return this.level + (this.enabled ? 1 : 0) + this.level;
    }
}
