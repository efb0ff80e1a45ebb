package unnamed;

import java.io.Closeable;

/**
 * A {@link Closeable} implementation that does nothing when {@link #close()} is called.
 */
public final class NoopCloseable implements Closeable {

    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final NoopCloseable INSTANCE = new NoopCloseable();

    @Override
    public final void close() {}
}
