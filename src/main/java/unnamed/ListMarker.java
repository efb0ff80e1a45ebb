package unnamed;

/**
 * Marker type of lists that AbstractRandomList implements.
 */
public interface ListMarker {
}
