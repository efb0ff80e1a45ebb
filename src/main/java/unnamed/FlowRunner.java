package unnamed;

/**
 * Base of flow helpers; AbstractHelper extends it.
 */
public abstract class FlowRunner {
}
