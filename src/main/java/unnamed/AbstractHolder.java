/*
 * Abstract base that adds no members to the HolderMarker interface it implements.
 */
package unnamed;

public abstract class AbstractHolder implements HolderMarker {

}
