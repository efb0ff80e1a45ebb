/*
 * Metadata frame with id "----" that carries domain, description and value strings. It is compared
 * and hashed on all three, but toString shows only the id, domain and description.
 */
package unnamed;

public final class FreeformFrame extends MetadataFrame {
    public final String description;
    public final String domain;
    public final String value;

    public FreeformFrame(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && FreeformFrame.class == obj.getClass()) {
                FreeformFrame freeformFrame = (FreeformFrame) obj;
                // All three fields must be non-null here, or equals throws NullPointerException.
                if (this.description.equals(freeformFrame.description) && this.domain.equals(freeformFrame.domain) && this.value.equals(freeformFrame.value)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.domain.hashCode();
        int hashCode2 = this.description.hashCode();
        // Standard 31-multiplier fold from seed 17, where 527 is 17 * 31. The result is ((527 +
        // domain) * 31 + description) * 31 + value.
        return this.value.hashCode() + ((((hashCode + 527) * 31) + hashCode2) * 31);
    }

    public final String toString() {
        String id = this.id;
        String domain = this.domain;
        String description = this.description;
        // The capacity estimate adds 9 and 14, the lengths of ": domain=" and ", description=", to
        // the three string lengths.
        StringBuilder sb = new StringBuilder(id.length() + 9 + domain.length() + 14 + description.length());
        StringBuilderAppends.append(sb, id, ": domain=", domain, ", description=");
        sb.append(description);
        return sb.toString();
    }
}
