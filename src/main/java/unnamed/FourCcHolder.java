/*
 * Holds an int value together with a fixed kind that decides how the object renders: kinds 0, 2
 * and 4 print the value as four characters, one per byte from the most significant, and any other
 * kind falls back to Object.toString. addFlags and hasFlags treat value as a bit set, and their
 * two branches behave the same for every kind.
 */
package unnamed;

public abstract class FourCcHolder {
    public int value;
    public final int kind;

    /**
     * Each byte, high to low, becomes one char, so 0x41424344 gives "ABCD".
     */
    public static String toTypeString(int value) {
        return "" + (char) ((value >> 24) & 0xff) + (char) ((value >> 16) & 0xff)
                + (char) ((value >> 8) & 0xff) + (char) (value & 0xff);
    }

    public static String toTagString(int value) {
        return "" + (char) ((value >> 24) & 0xff) + (char) ((value >> 16) & 0xff)
                + (char) ((value >> 8) & 0xff) + (char) (value & 0xff);
    }

    public void addFlags(int flags) {
        switch (kind) {
            case 1:
                this.value = flags | this.value;
                break;
            default:
                this.value = flags | this.value;
        }
    }

    /**
     * True only when every requested bit is set; flags of 0 always match.
     */
    public boolean hasFlags(int flags) {
        switch (kind) {
            case 1:
                return (this.value & flags) == flags;
            default:
                return (this.value & flags) == flags;
        }
    }


    /**
     * The byte the string helpers place first.
     */
    public static int getTopByte(int value) {
        return (value >> 24) & 0xff;
    }

    public static String fourCcToString(int value) {
        char c0 = (char) ((value >> 24) & 0xff);
        int length0 = String.valueOf(c0).length();
        char c1 = (char) ((value >> 16) & 0xff);
        int length1 = String.valueOf(c1).length();
        char c2 = (char) ((value >> 8) & 0xff);
        int length2 = String.valueOf(c2).length();
        char c3 = (char) (value & 0xff);
        int length3 = String.valueOf(c3).length();
        // The builder is presized from the four one-char lengths before appending.
        return new StringBuilder(StringBuilderFactory.totalLength(length0, length1, length2, length3)).append(c0).append(c1).append(c2).append(c3)
                .toString();

    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return toTypeString(value);
            case 2:
                return toTagString(value);
            case 4:
                return fourCcToString(value);
            default:
                return super.toString();
        }
    }

    public FourCcHolder(int kind){
        this.kind = kind;
    }
    public FourCcHolder(int value, int kind){
        this.kind = kind;
        this.value = value;
    }
}
