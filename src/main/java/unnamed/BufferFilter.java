package unnamed;

import java.nio.ByteBuffer;

/**
 * A named step that passes over a part of a buffer.
 */
public abstract class BufferFilter {
    public final String name;

    public BufferFilter(String name) {
        this.name = name;
    }

    /**
     * Each implementation passes over its own part of the given buffer.
     */
    public abstract void skip(ByteBuffer buffer);
}
