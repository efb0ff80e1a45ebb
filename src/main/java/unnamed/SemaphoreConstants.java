package unnamed;

public abstract class SemaphoreConstants {
    /**
     * Both sizes can be overridden through system properties, with defaults of 100 and 16.
     */
    public static final int maxSpinCycles = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    /**
     * These marker objects are told apart by identity, so each must remain a single shared
     * instance.
     */
    public static final NamedSymbol permit = new NamedSymbol("PERMIT", 2);
    public static final NamedSymbol taken = new NamedSymbol("TAKEN", 2);
    public static final NamedSymbol broken = new NamedSymbol("BROKEN", 2);
    public static final NamedSymbol cancelled = new NamedSymbol("CANCELLED", 2);
    public static final int segmentSize = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
