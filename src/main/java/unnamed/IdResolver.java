/*
 * Declares a single callback that maps any object to an int identifier.
 */
package unnamed;

public interface IdResolver {

    int idOf(Object o);
}
