package unnamed;

/**
 * Holds a result, null until one is set.
 */
public final class ResultHolder {
    /**
     * Public and mutable; a null here reads as no result set.
     */
    public Object result;
}
