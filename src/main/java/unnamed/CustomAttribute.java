/*
 * Immutable key/value attribute with value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class CustomAttribute extends Attribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CustomAttribute)) return false;
        
        CustomAttribute other = (CustomAttribute) obj;
        // Both fields must match by equals, so two instances built from equal strings behave as
        // the same key in sets and maps.
        return this.key.equals(other.key) && 
               this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        int h1 = this.key.hashCode();
        // Only the key hash goes through the XOR-and-multiply step, so swapping key and value
        // generally changes the result; int overflow simply wraps.
        int h2 = (h1 ^ 1000003) * 1000003;
        int h3 = this.value.hashCode();
        return h2 ^ h3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        return StringBuilderFactory.appendAndBuild(sb, this.value, "}");
    }
}
