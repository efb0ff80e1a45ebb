/*
 * Checked exception that can be raised with or without a cause.
 */
package unnamed;

public final class WrappedException extends Exception {

  public WrappedException() {}

  public WrappedException(Throwable e) {
    super(e);
  }
}
