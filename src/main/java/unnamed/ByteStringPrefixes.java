/*
 * Builds five-byte frame prefixes: one flag byte, 0 in uncompressedPrefix and 1 in
 * compressedPrefix, then the size as a big-endian four-byte int.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;

public abstract class ByteStringPrefixes {
    public static final ByteString EMPTY = ByteString.copyFrom(new byte[0]);

    public static final ByteString uncompressedPrefix(int size) {
        ByteBuffer bb = ByteBuffer.allocate(5);
        // For size 258 the bytes are 0, 0, 0, 1, 2.
        byte[] array = bb.put((byte) 0).putInt(size).array();
        return ByteString.copyFrom(array);
    }

    public static final ByteString compressedPrefix(int size) {
        ByteBuffer bb = ByteBuffer.allocate(5);
        byte[] array = bb.put((byte) 1).putInt(size).array();
        return ByteString.copyFrom(array);
    }
}
