/*
 * A CodedException that passes its cause and integer code straight to the superclass.
 */
package unnamed;

public final class ExceptionWrapper extends CodedException {

    public ExceptionWrapper(Exception cause, int code) {
        super(cause,code);
    }
}
