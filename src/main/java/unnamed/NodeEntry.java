package unnamed;

/**
 * A node of a hash structure.
 */
public interface NodeEntry {
}
