/*
 * Checked exception with a constructor taking no cause and one wrapping a Throwable cause.
 */
package unnamed;

public final class UploadException extends Exception {

    public UploadException() {
    }

    public UploadException(final Throwable t) {
        super(t);
    }
}
