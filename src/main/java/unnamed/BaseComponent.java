package unnamed;

/**
 * Base of components handed out by a provider; BaseFlags extends it.
 */
public abstract class BaseComponent {
}
