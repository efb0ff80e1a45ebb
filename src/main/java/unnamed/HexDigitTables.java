package unnamed;

import java.util.Arrays;

public abstract class HexDigitTables {
    // Maps ASCII '0'-'9' to 0-9 and 'A'-'Z' / 'a'-'z' to 10-35; every other entry is -1.
    public static final byte[] DECODE_TABLE;

    static {
        byte[] bArr = new byte[128];
        DECODE_TABLE = bArr;
        Arrays.fill(bArr, (byte) -1);
        int i = 0;
        for (int i2 = 0; i2 < 10; i2++) {
            bArr[i2 + 48] = (byte) i2;
        }
        while (i < 26) {
            byte b = (byte) (i + 10);
            bArr[i + 65] = b;
            bArr[i + 97] = b;
            i++;
        }
    }
}
