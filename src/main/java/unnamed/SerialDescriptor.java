package unnamed;

/**
 * Describes a serialized type by its name.
 */
public interface SerialDescriptor {
    /**
     * TypeName keeps a descriptor of this kind to build its name.
     */
    String getName();
}
