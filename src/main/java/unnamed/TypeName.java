package unnamed;

/**
 * A type name made from a serial descriptor.
 */
public abstract class TypeName {
    public final SerialDescriptor descriptor;

    protected TypeName(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Subclasses choose the name, which may differ from the descriptor's own.
     */
    public abstract String getName();
}
