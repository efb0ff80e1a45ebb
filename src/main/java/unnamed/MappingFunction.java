package unnamed;

/**
 * Maps one object to another.
 */
public interface MappingFunction {
    /**
     * Takes and returns Object, so type checks fall to the caller.
     */
    Object apply(Object obj);
}
