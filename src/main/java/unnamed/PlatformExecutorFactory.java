/*
 * Wraps an f97 factory in one of three c97 implementations, chosen once per instance. It also
 * exposes preset instances built from g87, p77 and q77 factories with arguments 8, 9 and 10.
 */
package unnamed;

public final class PlatformExecutorFactory {

    public final c97 executor;

    public PlatformExecutorFactory(f97 factory) {
        // ea6 is used when jz6.a() is true. Otherwise ee6 is used when java.vendor equals "The
        // Android Project", else da6. Each is built with the factory and 5.
        this.executor = !jz6.a()
                ? "The Android Project".equals(System.getProperty("java.vendor"))
                ? new ee6(factory, 5)
                : new da6(factory, 5)
                : new ea6(factory, 5);
    }

    public static final PlatformExecutorFactory POOL_SIZE_8 = new PlatformExecutorFactory(new g87(8));

    public static final PlatformExecutorFactory SCHEDULED_POOL_10 = new PlatformExecutorFactory(new p77(10));

    public static final PlatformExecutorFactory POOL_SIZE_10 = new PlatformExecutorFactory(new g87(10));
    public static final PlatformExecutorFactory SINGLE_POOL_10 = new PlatformExecutorFactory(new q77((byte) 0, 10));

    static {
        new PlatformExecutorFactory(new p77(9));
    }

    public static final PlatformExecutorFactory POOL_SIZE_9 = new PlatformExecutorFactory(new g87(9));
    public static final PlatformExecutorFactory SINGLE_POOL_9 = new PlatformExecutorFactory(new q77((byte) 0, 9));
}
