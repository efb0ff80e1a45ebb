/*
 * The index comes back unchanged when valid: for size 3, indices 0 to 2 pass, while 3 or -1 throws
 * IndexOutOfBoundsException.
 */
package unnamed;

/**
 * Index checks.
 */
public final class StringCodec {
    private StringCodec() {
    }

    /** Throws unless 0 <= index < size. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range for size " + size);
        }
        return index;
    }
}
