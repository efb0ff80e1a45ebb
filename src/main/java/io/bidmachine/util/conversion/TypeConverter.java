/*
 * Converts a value into a Boolean, Double, Float, Integer, Long or String, chosen by the kind
 * fixed at construction. convert accepts any object, while parseString accepts only strings. Both
 * switch on kind and throw NullPointerException on null input. A value that cannot be parsed gives
 * null rather than an exception. For numeric kinds, string input to convert goes through the
 * superclass parseWith helper, with this converter passed in.
 */
package io.bidmachine.util.conversion;

import io.bidmachine.media3.common.audio.PreferencesProvider;

public final class TypeConverter extends PreferencesProvider {

    // 0: Boolean, 1: Double, 2: Float, 3: Integer, 4: Long, otherwise String
    public final int kind;

    public TypeConverter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object convert(Object obj) {
        Object result = null;
        switch (kind) {
            default: {
                // getClass throws NullPointerException for a null input, and every branch starts
                // with it, so no kind accepts null.
                obj.getClass();
                result = obj.toString();
                break;
            }
            case 0: {
                obj.getClass();
                // Any other type, such as the Integer 1, leaves result null; for strings, only
                // "true" in any letter case gives true.
                if (obj instanceof Boolean) {
                    result = (Boolean) obj;
                } else if (obj instanceof String) {
                    result = Boolean.parseBoolean((String) obj);
                }
                break;
            }
            case 1: {
                obj.getClass();
                if (obj instanceof Integer) {
                    // Integer and Long are widened directly, while other Number types such as
                    // Float or BigDecimal take the toString path below.
                    result = (double) ((Number) obj).intValue();
                } else if (obj instanceof Long) {
                    result = (double) ((Number) obj).longValue();
                } else if (obj instanceof String) {
                    result = (Double) PreferencesProvider.parseWith(this, (String) obj);
                } else {
                    // Example: the Float 1.5f prints "1.5" and parses to 1.5, while Boolean true
                    // prints "true", throws NumberFormatException and leaves result null.
                    String str = obj.toString();
                    str.getClass();
                    try {
                        result = Double.parseDouble(str);
                    } catch (Throwable th) {
                    }
                }
                break;
            }
            case 2: {
                obj.getClass();
                if (obj instanceof Integer) {
                    result = (float) ((Number) obj).intValue();
                } else if (obj instanceof Long) {
                    // A float keeps only 24 bits of precision, so 16777217L becomes 16777216.0f.
                    result = (float) ((Number) obj).longValue();
                } else if (obj instanceof String) {
                    result = (Float) PreferencesProvider.parseWith(this, (String) obj);
                } else {
                    String str = obj.toString();
                    str.getClass();
                    try {
                        result = Float.parseFloat(str);
                    } catch (Throwable th) {
                    }
                }
                break;
            }
            case 3: {
                obj.getClass();
                if (obj instanceof Number) {
                    // Any Number is narrowed with intValue: 3.9 becomes 3, and the Long 4294967301
                    // wraps to 5 because only the low 32 bits are kept.
                    result = ((Number) obj).intValue();
                } else if (obj instanceof String) {
                    result = (Integer) PreferencesProvider.parseWith(this, (String) obj);
                }
                break;
            }
            case 4: {
                obj.getClass();
                if (obj instanceof Number) {
                    // Doubles are truncated toward zero, so -2.7 becomes -2; inputs that are
                    // neither numbers nor strings give null.
                    result = ((Number) obj).longValue();
                } else if (obj instanceof String) {
                    result = (Long) PreferencesProvider.parseWith(this, (String) obj);
                }
                break;
            }
        }
        return result;
    }

    /**
     * String-only counterpart of convert: each numeric kind uses the matching JDK parser and
     * swallows the failure, so "3.5" under kind 3 returns null.
     */
    @Override
    public final Object parseString(String obj) {
        Object result = null;
        switch (kind) {
            default: {
                obj.getClass();
                result = obj;
                break;
            }
            case 0: {
                obj.getClass();
                // Never fails: "yes" or an empty string yields false.
                result = Boolean.parseBoolean(obj);
                break;
            }
            case 1: {
                obj.getClass();
                try {
                    result = Double.parseDouble(obj);
                } catch (Throwable th) {
                }
                break;
            }
            case 2: {
                obj.getClass();
                try {
                    result = Float.parseFloat(obj);
                } catch (Throwable th) {
                }
                break;
            }
            case 3: {
                obj.getClass();
                try {
                    result = Integer.parseInt(obj);
                } catch (Throwable th) {
                }
                break;
            }
            case 4: {
                obj.getClass();
                try {
                    result = Long.parseLong(obj);
                } catch (Throwable th) {
                }
                break;
            }
        }
        return result;
    }
}
