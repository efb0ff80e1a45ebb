package unnamed;

/**
 * LifecycleCallbacks that keep every default (do nothing).
 */
public final class DefaultLifecycleCallbacks implements LifecycleCallbacks {
}
