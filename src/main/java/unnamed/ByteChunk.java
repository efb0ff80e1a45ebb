/*
 * Holds an integer status and a byte payload, both set once in the constructor.
 */
package unnamed;

public final class ByteChunk {

    public final int status;
    public final byte[] payload;

    public ByteChunk(int status, byte[] payload) {
        this.status = status;
        this.payload = payload;
    }
}
