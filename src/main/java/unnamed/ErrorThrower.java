/*
 * Static helpers that always throw. They are declared void, so the compiler still needs a return
 * or throw after each call.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Throws the errors of the list iterators.
 */
public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
