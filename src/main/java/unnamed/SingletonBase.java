package unnamed;

/**
 * Base of the stateless singletons (Singleton.INSTANCE).
 */
public abstract class SingletonBase {
}
