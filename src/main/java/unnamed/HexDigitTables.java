/*
 * Builds at class load a 128-entry lookup table from ASCII characters to digit values for bases up
 * to 36.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDigitTables {
    // Maps ASCII '0'-'9' to 0-9 and 'A'-'Z' / 'a'-'z' to 10-35; every other entry is -1.
    public static final byte[] DECODE_TABLE;

    static {
        byte[] table = new byte[128];
        DECODE_TABLE = table;
        Arrays.fill(table, (byte) -1);
        int letter = 0;
        for (int digit = 0; digit < 10; digit++) {
            table[digit + 48] = (byte) digit;
        }
        while (letter < 26) {
            byte b = (byte) (letter + 10);
            table[letter + 65] = b;
            // Upper and lower case letters get the same value, so lookups ignore case: 'A' at
            // index 65 and 'a' at 97 both map to 10.
            table[letter + 97] = b;
            letter++;
        }
    }
}
