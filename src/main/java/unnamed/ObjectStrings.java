/*
 * Turns any object into a string without letting a failing toString escape. Arrays of primitives
 * and of references go through the matching Arrays.toString overload, other objects use their own
 * toString, and a null result or a thrown RuntimeException yields a {class@hash: message}
 * description from describeObject. appendHex writes a long as unsigned hex into a caller's
 * builder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public abstract class ObjectStrings {
    public static final Locale ROOT_LOCALE = Locale.ROOT;

    /**
     * Null input gives the text "null" before any type check runs.
     */
    public static String toSafeString(Object object) {
        String description;
        try {
            if (object == null) {
                return "null";
            }
            // Arrays are checked first because an array's own toString prints only its type and
            // hash; each primitive array type needs its own Arrays overload.
            if (!object.getClass().isArray()) {
                String obj = object.toString();
                if (obj != null) {
                    return obj;
                }
                return describeObject(object, "toString() returned null");
            } else if (object instanceof int[]) {
                return Arrays.toString((int[]) object);
            } else {
                if (object instanceof long[]) {
                    return Arrays.toString((long[]) object);
                }
                if (object instanceof byte[]) {
                    return Arrays.toString((byte[]) object);
                }
                if (object instanceof char[]) {
                    return Arrays.toString((char[]) object);
                }
                if (object instanceof short[]) {
                    return Arrays.toString((short[]) object);
                }
                if (object instanceof float[]) {
                    return Arrays.toString((float[]) object);
                }
                if (object instanceof double[]) {
                    return Arrays.toString((double[]) object);
                }
                if (object instanceof boolean[]) {
                    return Arrays.toString((boolean[]) object);
                }
                // Any remaining array holds references, so the Object[] cast holds; nested arrays
                // print by type and hash, not by contents.
                return Arrays.toString((Object[]) object);
            }
        } catch (RuntimeException e) {
            // The exception's own toString can throw too, so the simple class name of that second
            // exception is the fallback.
            try {
                description = e.toString();
            } catch (RuntimeException nested) {
                description = nested.getClass().getSimpleName();
            }
            // e.g. a pkg.Foo whose toString throws IllegalStateException("x") becomes
            // {pkg.Foo@1234: java.lang.IllegalStateException: x}.
            return describeObject(object, description);
        }
    }

    /**
     * Writes value as unsigned hex without leading zeros, e.g. 255 gives "ff", or "FF" when
     * upperCase is true.
     */
    public static void appendHex(StringBuilder sb, long value, boolean upperCase) {
        // numberOfLeadingZeros(0) is 64, so without this check the start index would be -4, the
        // loop would not run and nothing would be appended.
        if (value == 0) {
            sb.append('0');
            return;
        }
        String digits = upperCase ? "0123456789ABCDEF" : "0123456789abcdef";
        // Start at the highest non-zero nibble.
        for (int i = (63 - Long.numberOfLeadingZeros(value)) & ~3; i >= 0; i -= 4) {
            sb.append(digits.charAt((int) ((value >>> i) & 15)));
        }
    }

    /**
     * Returns "{class@identityHash: message}"; the buffer is sized ahead as name + 2 + hash digits + 2
     * + message length + 1.
     */
    public static String describeObject(Object obj, String message) {
        String name = obj.getClass().getName();
        int identityHashCode = System.identityHashCode(obj);
        int length = String.valueOf(identityHashCode).length();
        int length2 = name.length();
        // A null message is appended as "null", and String.valueOf sizes it the same way.
        int length3 = String.valueOf(message).length();
        StringBuilder sb = new StringBuilder(StringBuilderFactory.totalLength(length2, 2, length, 2, length3) + 1);
        sb.append('{');
        sb.append(name);
        sb.append('@');
        sb.append(identityHashCode);
        sb.append(": ");
        sb.append(message);
        sb.append('}');
        return sb.toString();
    }
}
