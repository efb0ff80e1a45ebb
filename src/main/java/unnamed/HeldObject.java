package unnamed;

/**
 * An object that a ReferenceHolder delegates to.
 */
public interface HeldObject {
}
