/*
 * Reader that passes all its constructor arguments to BaseReader and adds a static decoder for
 * big-endian ints.
 */
package unnamed;

public final class FlagReader extends BaseReader {
    public FlagReader(ReaderSource source, ReaderSink sink, long first, long second, long third, long fourth,
            long fifth, int extra) {
        super(source, sink, first, second, third, fourth, fifth, extra);
    }

    // Reads a big-endian 32-bit integer starting at offset.
    public static int readInt(int offset, byte[] bytes) {
        // Masking with 0xff drops sign extension, so bytes 0x80 0x00 0x00 0x01 give 0x80000001.
        int high = (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8;
        return bytes[offset + 3] & 0xff | high;
    }

}
