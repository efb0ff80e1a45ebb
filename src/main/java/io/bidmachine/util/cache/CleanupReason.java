/*
 * Four shared instances differ only in kind, 0 through 3. invoke switches on kind to pick one
 * fixed string, so repeated calls on an instance return the same text.
 */
package io.bidmachine.util.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the log message explaining why a cache cleanup runs or is skipped.
 */


public final class CleanupReason extends Lambda implements Function0 {

    public final int kind;

    public static final CleanupReason SKIPPED = new CleanupReason(0, 0);
    public static final CleanupReason CACHE_STARTED = new CleanupReason(0, 1);
    public static final CleanupReason LOW_DISK_SPACE = new CleanupReason(0, 2);
    public static final CleanupReason NEW_SESSION = new CleanupReason(0, 3);

    /**
     * arity is handed to Lambda, and every shared instance passes 0, matching invoke taking no
     * arguments.
     */
    public CleanupReason(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "Cleanup is skipped due to empty eviction policy list";
            case 1:
                return "Cleanup is triggered by cache started event";
            case 2:
                return "Cleanup is triggered by low disk space event";
            // Any kind other than 0, 1 or 2 lands here, so NEW_SESSION and an unexpected kind such
            // as 9 both give the new-session text.
            default:
                return "Cleanup is triggered by new session event";
        }
    }
}
