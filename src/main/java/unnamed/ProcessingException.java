/*
 * Checked exception with no message or cause; the int argument is discarded.
 */
package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException() {
    }

    public ProcessingException(int i) {
    }
}
