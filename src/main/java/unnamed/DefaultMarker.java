package unnamed;

/**
 * Qualifier that stands for "no qualifier" in a ClassKey.
 */
public @interface DefaultMarker {
}
