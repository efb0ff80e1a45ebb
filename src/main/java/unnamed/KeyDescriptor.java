package unnamed;

/**
 * Describes a key that a PrimitiveProvider turns into a primitive.
 */
public interface KeyDescriptor {
}
