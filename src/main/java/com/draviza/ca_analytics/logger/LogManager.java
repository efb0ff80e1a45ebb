/*
 * Routes tagged log messages to Android logcat at a chosen level through one lazily created shared
 * instance. Every public logging path ends in logToConsole, which writes only while the localLogs
 * switch is on and hands long text to helpers that split it into 4000-character pieces. A separate
 * helper turns a string into UTF-8 Base64 without padding, records how much padding it stripped as
 * a trailing letter, and adds a leading letter.
 */
package com.draviza.ca_analytics.logger;

import android.util.Base64;
import android.util.Log;

import com.draviza.ca_analytics.debug.Debug;

public class LogManager {
    public enum LogLevel {
        DEBUG,
        WARNING,
        ERROR,
        INFO
    }

    public enum LogTo {
        LOCAL,
        SENTRY,
        ALL
    }

    /**
     * These suffix letters record how many '=' padding characters myEncode removed: a for one, b
     * for two and c for none. The prefix starts every encoded result.
     */
    private static String postfixA = "a";
    private static String postfixB = "b";
    private static String postfixC = "c";
    private static String prefix = "z";
    private static LogManager logManager;
    /**
     * This switch is read by logToConsole. It defaults to true, and while it is false every level
     * is dropped.
     */
    private boolean localLogs = true;
    private static int flags = Base64.NO_WRAP;
    private static final String charsetName = "utf-8";

    private LogManager() {
    }

    /**
     * Returns the NO_WRAP Base64 of the value's UTF-8 bytes after myEncode has reworked it. On any
     * exception, including a null value, it prints the stack trace and returns an empty string.
     */
    private String encode(String value) {
        String base64Encoded = "";
        try {
            base64Encoded = new String(Base64.encode(value.getBytes(charsetName), flags), charsetName);
            base64Encoded = myEncode(base64Encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Encoded;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LogManager getInstance()
    {
        if(logManager == null)
        {
            logManager = new LogManager();
        }
        return logManager;
    }

    /**
     * Text over 4000 characters is written as consecutive 4000-character entries by recursing on
     * the remainder, so 9000 characters become entries of 4000, 4000 and 1000.
     */
    private void largeLogDebug(String tag, String content) {
        if (content.length() > 4000) {
            Log.d(tag, content.substring(0, 4000));
            largeLogDebug(tag, content.substring(4000));
        } else {
            Log.d(tag, content);
        }
    }

    /**
     * Uses the same 4000-character chunking as largeLogDebug, at error level.
     */
    private void largeLogError(String tag, String content) {
        if (content.length() > 4000) {
            Log.e(tag, content.substring(0, 4000));
            largeLogError(tag, content.substring(4000));
        } else {
            Log.e(tag, content);
        }
    }

    /**
     * Uses the same chunking, at info level.
     */
    private void largeLogInfo(String tag, String content) {
        if (content.length() > 4000) {
            Log.i(tag, content.substring(0, 4000));
            largeLogInfo(tag, content.substring(4000));
        } else {
            Log.i(tag, content);
        }
    }

    /**
     * Uses the same chunking, at warning level.
     */
    private void largeLogWarning(String tag, String content) {
        if (content.length() > 4000) {
            Log.w(tag, content.substring(0, 4000));
            largeLogWarning(tag, content.substring(4000));
        } else {
            Log.w(tag, content);
        }
    }

    private void logToConsole(String tag, String message, LogLevel logLevel) {
        // The switch is checked before the level, so turning local logs off also silences errors
        // and warnings.
        if(localLogs)
        {
            switch (logLevel)
            {
                case DEBUG:
                    largeLogDebug(tag, message);
                    break;
                case ERROR:
                    largeLogError(tag, message);
                    break;
                case WARNING:
                    largeLogWarning(tag, message);
                    break;
                case INFO:
                    largeLogInfo(tag, message);
                    break;

            }
        }
    }

    // Strips the base64 padding, marks the padding count with a postfix and adds a prefix
    private String myEncode(String base64Encoded) {
        if (base64Encoded == null) return "";
        int count = 0;
        // Trailing '=' characters are removed one at a time and counted. NO_WRAP Base64 output
        // ends in at most two, so count is 0, 1 or 2.
        while (base64Encoded != null && base64Encoded.length() > 0 && base64Encoded.charAt(base64Encoded.length() - 1) == '=') {
            base64Encoded = base64Encoded.substring(0, base64Encoded.length() - 1);
            count += 1;
        }
        // For example, "YWI=" loses one '=' and becomes "YWI", takes postfixA and then the prefix,
        // giving "zYWIa".
        if (count == 2)
            base64Encoded = base64Encoded.concat(postfixB);
        else if (count == 1)
            base64Encoded = base64Encoded.concat(postfixA);
        else
            base64Encoded = base64Encoded.concat(postfixC);
        base64Encoded = prefix.concat(base64Encoded);
        return base64Encoded;
    }

    public static void printWarningMessage(String message) {
        Log.w("CALogManager", message);
    }

    /**
     * The setting lives on the shared instance, so it applies to every caller of getInstance.
     */
    public void initializeLogs(boolean localLogs)
    {
        this.localLogs = localLogs;
    }

    /**
     * Shorthand that logs at DEBUG level to the console.
     */
    public void log(String tag, String message)
    {
        log(tag, message, LogLevel.DEBUG, LogTo.LOCAL);
    }

    public void log(String tag, String message, LogLevel logLevel, LogTo logTo)
    {
        // ALL falls through to LOCAL, so both write to the console.
        switch(logTo)
        {
            case ALL:
            case LOCAL:
                logToConsole(tag, message, logLevel);
                break;
            case SENTRY:

                break;
        }


    }

    /**
     * Logs the message and the object joined by " , ". When Debug.releaseType is SHEEDA, an ALL
     * target is narrowed to LOCAL before the switch.
     */
    public void safeLog(String tag, String message, String object, LogLevel logLevel, LogTo logTo) {
        if(Debug.releaseType == Debug.ReleaseType.SHEEDA && logTo == LogTo.ALL)
            logTo = LogTo.LOCAL;
        switch(logTo)
        {
            case LOCAL:
            case ALL:
                logToConsole(tag, message + " , "+object, logLevel);
                break;
        }

    }
}
