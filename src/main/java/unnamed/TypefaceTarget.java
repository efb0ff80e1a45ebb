package unnamed;

/**
 * Input that a KeyDeriver derives a key from.
 */
public class TypefaceTarget {
}
