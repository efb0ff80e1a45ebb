package unnamed;

/**
 * The error codes that the SDK reports to the app's listeners, each with its number.
 */
public enum PublicErrorCode {
    /**
     * Numbers run from 1, so each is its ordinal plus one: TIMEOUT is ordinal 2, number 3.
     */
    PUBLIC_ERROR_CODE_INIT_UNKNOWN(1),
    PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED(2),
    PUBLIC_ERROR_CODE_TIMEOUT(3),
    PUBLIC_ERROR_CODE_SHOW_INTERNAL(4),
    PUBLIC_ERROR_CODE_SHOW_EXPIRED(5),
    PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN(6);

    private final int number;

    PublicErrorCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
