/*
 * Hex-encodes MD5 and SHA-1 digests of strings. MD5 hashes the platform default charset bytes,
 * writes lowercase hex, and returns an empty string if MD5 is unavailable. SHA1 hashes UTF-8
 * bytes, writes uppercase hex through toHex and appendHex, and returns null on failure.
 */
package com.draviza.ca_analytics.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashStringHelper {

    private static final String HEX = "0123456789ABCDEF";

    /***
     * Generate MD5 Hash for given input String
     * @param inputString a String which requires Hash Generation
     * @return Generated Hash
     */
    public static final String MD5(String inputString) {

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(inputString.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" instead of
                // "ffffffff". The loop below pads single digits, so byte 0x0A becomes "0a" and the
                // result is always 32 characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Generate SHA1 Hash for given input String
     * @param text a String which requires Hash Generation
     * @return Generated SHA1 Hash
     */
    public static String SHA1(String text) {

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
            byte[] sha1hash;
            byte[] textBytes = text.getBytes("UTF-8");
            md.update(textBytes, 0, textBytes.length);
            sha1hash = md.digest();
            return toHex(sha1hash);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;

    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Example: byte 0x3C gives high nibble 3 and low nibble 12, appending "3C". For a negative
        // byte such as 0xF0 the shift sign-extends, but the 0x0f mask still leaves 15, giving
        // "F0".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }
}
