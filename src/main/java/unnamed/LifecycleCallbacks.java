package unnamed;

/**
 * Callback interface whose three hooks default to no-ops, so an implementer overrides only the
 * ones it needs; DEFAULT is a shared instance.
 */
public interface LifecycleCallbacks {

    DefaultLifecycleCallbacks DEFAULT = new DefaultLifecycleCallbacks();

    default void onStarted() {
    }

    default void onUpdated() {
    }

    default void onFinished() {
    }
}
