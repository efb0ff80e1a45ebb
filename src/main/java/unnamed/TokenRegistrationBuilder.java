/*
 * Mutable builder for TokenRegistration. build() succeeds only when both required timing fields
 * are marked in initBits and registrationStatus is nonzero.
 */
package unnamed;

public final class TokenRegistrationBuilder {

    public String installationId;

    public String token;

    public long expiresInSecs;

    public long tokenCreationEpochInSecs;

    public String authToken;

    public int registrationStatus;

    // Bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set.
    public byte initBits;

    public String refreshToken;

    /**
     * Assigning expiresInSecs or tokenCreationEpochInSecs does not touch initBits, so whoever sets
     * them must also set bits 1 and 2. For example, initBits 1 with status 0 lists "
     * registrationStatus tokenCreationEpochInSecs".
     */
    public final TokenRegistration build() {
        if (this.initBits == 3 && this.registrationStatus != 0) {
            // Arguments are passed in the constructor's order, which is not the field order:
            // token, status, authToken, installationId, expiry, creation time, refreshToken.
            return new TokenRegistration(this.token, this.registrationStatus, this.authToken, this.installationId, this.expiresInSecs, this.tokenCreationEpochInSecs, this.refreshToken);
        }
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        Internal.fail(FormatUtils.prefixed(sb, "Missing required properties:"));
        return null;
    }

}
