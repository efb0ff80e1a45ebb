package unnamed;

import android.util.Log;

// Logs an exception as an error: the message, then the exception.
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static void logException(Exception exception, StringBuilder message, String tag) {
        Log.e(tag, message.append(exception).toString(), exception);
    }
}
