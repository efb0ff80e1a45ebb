/*
 * A concrete AbstractComponent subclass with no members of its own.
 */
package unnamed;

public final class NoOpComponent extends AbstractComponent {
}
