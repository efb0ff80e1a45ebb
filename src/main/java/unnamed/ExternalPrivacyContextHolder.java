/*
 * Wraps one PrivacyRequest and bases equality, hash and text form solely on it.
 */
package unnamed;

public final class ExternalPrivacyContextHolder extends PrivacyContext {
    public final PrivacyRequest prequest;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrivacyContext) {
            ExternalPrivacyContextHolder externalPrivacyContext = (ExternalPrivacyContextHolder) (PrivacyContext) o;
            return this.prequest.equals(externalPrivacyContext.prequest);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the request hash XOR 1000003, so a request hashing to 0 gives 1000003.
        // prequest must be non-null, since both equals and hashCode call it directly.
        return this.prequest.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    public ExternalPrivacyContextHolder(PrivacyRequest prequest) {
        this.prequest = prequest;
    }
}
