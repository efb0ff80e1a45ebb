package unnamed;

import android.util.Log;

// Logs an exception as an error: the message, then the exception. Also one step of a generated
// hashCode for number fields: adds the field's hash to the running result, then multiplies.
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static void logException(Exception exception, StringBuilder message, String tag) {
        // Appending changes the caller's builder; the exception goes both into the text and as the
        // throwable.
        Log.e(tag, message.append(exception).toString(), exception);
    }

    public static int combine(int result, int multiplier, long value) {
        // Example: result 1, multiplier 31, value 5 gives (5 + 1) * 31 = 186; overflow wraps.
        return (Long.hashCode(value) + result) * multiplier;
    }

    public static int combineHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }
}
