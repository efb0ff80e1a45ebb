package unnamed;

/**
 * An enum value with a wire number.
 */
public interface NumberedEnum {
    /**
     * The wire number, not the ordinal; the two may differ.
     */
    int getNumber();
}
