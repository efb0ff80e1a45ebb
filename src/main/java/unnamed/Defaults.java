/*
 * Shared constant: an ObjectTask built with argument 3, exposed as DEFAULT_HANDLER.
 */
package unnamed;

public interface Defaults {

    ObjectTask DEFAULT_HANDLER = new ObjectTask(3);
}
