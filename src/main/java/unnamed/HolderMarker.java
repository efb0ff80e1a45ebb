package unnamed;

/**
 * Marker type that AbstractHolder implements.
 */
public interface HolderMarker {
}
