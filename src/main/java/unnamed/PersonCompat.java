/*
 * A mutable person record whose equality depends on the key first. When either side has a key,
 * only the keys are compared; otherwise the label text, uri and both flags must all match.
 * hashCode follows the same split, using the key's hash when a key is set.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {

    public boolean isBot;

    public boolean isImportant;

    public CharSequence label;

    public String key;

    public String uri;

    public IconCompat icon;

    public PersonCompat() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonCompat)) {
            return false;
        }
        PersonCompat personCompat = (PersonCompat) obj;
        String key = this.key;
        String otherKey = personCompat.key;
        // For example, two people with key "a" are equal even when their labels differ, while a
        // person with key "a" never equals one whose key is null.
        if (key != null || otherKey != null) {
            return Objects.equals(key, otherKey);
        }
        return Objects.equals(Objects.toString(this.label), Objects.toString(personCompat.label)) && Objects.equals(this.uri, personCompat.uri) && Objects.equals(Boolean.valueOf(this.isBot), Boolean.valueOf(personCompat.isBot)) && Objects.equals(Boolean.valueOf(this.isImportant), Boolean.valueOf(personCompat.isImportant));
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        return str != null ? str.hashCode() : Objects.hash(new Object[]{this.label, this.uri, Boolean.valueOf(this.isBot), Boolean.valueOf(this.isImportant)});
    }
}
