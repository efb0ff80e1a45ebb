/*
 * An exception that skips stack capture: fillInStackTrace sets an empty trace and returns itself,
 * which makes creating it cheaper.
 */
package unnamed;

public final class LightweightException extends Exception {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        StackTraceElement[] stackTraceElementArr;
        stackTraceElementArr = new StackTraceElement[0];
        setStackTrace(stackTraceElementArr);
        return this;
    }
}
