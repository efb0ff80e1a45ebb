/*
 * An abstract FlowRunner subclass that adds no members of its own.
 */
package unnamed;

public abstract class AbstractHelper extends FlowRunner {
}
