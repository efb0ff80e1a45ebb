/*
 * Map entry with a Comparable key that orders by key alone and follows the Map.Entry rules for
 * equals and hashCode, so it can match entries of other maps; setValue first asks the owning
 * MutableOwner whether changes are allowed.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
    public final MutableOwner owner;
    public final Comparable key;
    public Object value;

    public ComparableMapEntry(MutableOwner owner, Comparable comparable, Object object) {
        this.owner = owner;
        this.key = comparable;
        this.value = object;
    }

    /**
     * Compares keys only and casts the argument, so a non-entry argument throws ClassCastException
     * and a null key throws NullPointerException.
     */
    public final int compareTo(Object obj) {
        return this.key.compareTo(((ComparableMapEntry) obj).key);
    }

    public final boolean equals(Object object) {
        boolean z = false;
        if (object == this) {
            return true;
        }
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            if ((this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                z = true;
            }
        }
        return z;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Key hash XOR value hash, nulls counting as 0, which keeps it consistent with equals across
     * any Map.Entry.
     */
    public final int hashCode() {
        int hashCode;
        int i = 0;
        if (this.key == null) {
            hashCode = 0;
        } else {
            hashCode = this.key.hashCode();
        }
        if (this.value != null) {
            i = this.value.hashCode();
        }
        return hashCode ^ i;
    }

    public final Object setValue(Object object) {
        // Runs before the write, so if checkMutable throws, the old value stays.
        this.owner.checkMutable();
        Object obj = this.value;
        this.value = object;
        return obj;
    }

    public final String toString() {
        return StringHelpers.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
