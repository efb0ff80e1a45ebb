/*
 * Callers set data, position and limit directly, and each read or skip moves position forward.
 */
package unnamed;

/**
 * Bytes read from position up to limit.
 */
public final class ParsableBuffer {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /**
     * The 0xFF mask makes a stored -1 read as 255.
     */
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
