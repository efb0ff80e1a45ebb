/*
 * Buffer filter whose skip consumes every remaining byte in mode 0 and leaves the buffer untouched
 * in any other mode.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkipRemainingFilter extends BufferFilter {

    public final int mode;

    public SkipRemainingFilter(String name, int mode) {
        super(name);
        this.mode = mode;
    }

    @Override
    public final void skip(ByteBuffer buffer) {
        switch (mode) {
            case 0: 
                int pos = buffer.position();
                ((Buffer) buffer).position(buffer.remaining() + pos);
                return;
            default:
                return;
        }
    }

    private final void discardBuffer(ByteBuffer buffer) {
    }
}
