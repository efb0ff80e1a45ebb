/*
 * Computes the uppercase hexadecimal MD5 of a string's UTF-8 bytes with one MessageDigest created
 * at class load. digest calls lock on the class, because a MessageDigest keeps internal state
 * between updates; each digest call resets that state for the next use.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Util {

    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final MessageDigest MD5_DIGEST;

    static {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the failure is reported and MD5_DIGEST stays null, so md5Hex
            // returns an empty string.
            com.bytedance.sdk.openadsdk.yq.ms.tz(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOUE7Un0pRD204=",
                    "dsp4", "XOs5uAfp", 17, "cfef8dc3c0e8ac1b3a8be50deb50422b");
            digest = null;
        }
        MD5_DIGEST = digest;
    }

    private static String toHex(byte[] bytes) {
        // Each byte becomes two characters, high nibble first. The masks drop the sign, so byte -1
        // (0xFF) gives "FF" and 0x3A gives "3A".
        char[] chars = new char[(bytes.length << 1)];
        int i = 0;
        for (byte b : bytes) {
            int next = i + 1;
            chars[i] = HEX_CHARS[(b & 0xf0) >> 4];
            i = next + 1;
            chars[next] = HEX_CHARS[b & 15];
        }
        return new String(chars);
    }

    public static String md5Hex(String text) {
        if (MD5_DIGEST == null || TextUtils.isEmpty(text)) {
            return "";
        }
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        byte[] digest;
        synchronized (Md5Util.class) {
            digest = MD5_DIGEST.digest(bytes);
        }
        if (digest == null || digest.length == 0) {
            return null;
        }
        return toHex(digest);
    }
}
