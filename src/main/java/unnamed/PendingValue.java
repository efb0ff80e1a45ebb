package unnamed;

/**
 * A value that a ResumableContinuation keeps while its operation is suspended.
 */
public class PendingValue {
}
