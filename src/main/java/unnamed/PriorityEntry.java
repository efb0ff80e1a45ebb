package unnamed;

/**
 * An entry that a PriorityItem orders by its priority.
 */
public class PriorityEntry {
}
