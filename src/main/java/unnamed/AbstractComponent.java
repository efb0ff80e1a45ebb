package unnamed;

/**
 * Base of the components; NoOpComponent inherits it unchanged.
 */
public abstract class AbstractComponent {
}
