package unnamed;

/**
 * A privacy context; ExternalPrivacyContextHolder is one.
 */
public abstract class PrivacyContext {
}
