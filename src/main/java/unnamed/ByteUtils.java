/*
 * Shared byte helpers: a UTF-8 charset, one shared empty byte array, a null check that defers to
 * NullChecks, and a long-to-int hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF_8;

    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteStream byteStream = new ByteStream(EMPTY_BYTES, 0, 0, false);
        try {
            byteStream.pushLimit(0);
        } catch (DecodeException e) {
            Rethrower.rethrow(e);
        }
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            NullChecks.throwNull(str);
        }
    }

    /**
     * XORs the high 32 bits onto the low 32, so 0x1_0000_0001L gives 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }
}
