/*
 * Lists the three consent choice states with fixed numbers, plus a sentinel for numbers that match
 * none of them.
 */
package unnamed;

public enum DeveloperConsentChoice implements NumberedEnum {
    DEVELOPER_CONSENT_CHOICE_UNSPECIFIED(0),
    DEVELOPER_CONSENT_CHOICE_TRUE(1),
    DEVELOPER_CONSENT_CHOICE_FALSE(2),
    UNRECOGNIZED(-1);

    public final int number;

    DeveloperConsentChoice(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1, so instead of returning it the call reports a message and returns
        // 0.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        Logger2.report("Can't get the number of an unknown enum value.");
        return 0;
    }
}
