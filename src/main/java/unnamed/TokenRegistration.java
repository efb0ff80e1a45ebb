package unnamed;

/**
 * The result of registering for a token: the token, the status of the registration and the
 * tokens and times that go with it (made by TokenRegistrationBuilder).
 */
public final class TokenRegistration {
    /**
     * Every field is final, so a changed registration means a new object.
     */
    public final String token;
    public final int registrationStatus;
    public final String authToken;
    public final String installationId;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String refreshToken;

    /**
     * Nothing is checked: any string may be null and any long value is taken as it is.
     */
    public TokenRegistration(String token, int registrationStatus, String authToken,
            String installationId, long expiresInSecs, long tokenCreationEpochInSecs,
            String refreshToken) {
        this.token = token;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.installationId = installationId;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.refreshToken = refreshToken;
    }
}
