/*
 * Pairs a boolean flag with an optional Throwable. Shared false and true instances are built at
 * class load unless FutureSettings.lightweightCancellation is set; in that case both shared fields
 * stay null.
 */
package unnamed;

public final class OptionalResult {
    public static OptionalResult FALSE_RESULT;
    public static OptionalResult TRUE_RESULT;
    public final boolean flag;
    public final Throwable error;

    static {
        if (FutureSettings.lightweightCancellation) {
            FALSE_RESULT = null;
            TRUE_RESULT = null;
        } else {
            FALSE_RESULT = new OptionalResult(false, null);
            TRUE_RESULT = new OptionalResult(true, null);
        }
    }

    public OptionalResult(boolean flag, Throwable error) {
        this.flag = flag;
        this.error = error;
    }
}
