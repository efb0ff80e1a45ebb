/*
 * Value key whose equality and hash code depend only on version and enabled.
 */
package unnamed;

public final class FlagKey2 {
    public int version;
    public boolean enabled;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FlagKey2.class != obj.getClass()) {
            return false;
        }
        FlagKey2 flagKey2 = (FlagKey2) obj;
        return this.version == flagKey2.version && this.enabled == flagKey2.enabled;
    }

    public final int hashCode() {
        int n = (this.version * 31) + (this.enabled ? 1 : 0);
        // Example: version 1, enabled true gives n = 32, then 32 * 29791 - 1 = 953311, times 31
        // minus 1 = 29552640; large versions wrap around in int arithmetic.
        return (n * 29791 - 1) * 31 - 1;
    }
}
