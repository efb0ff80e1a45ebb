package unnamed;

/**
 * The privacy request that an external privacy context carries.
 */
public class PrivacyRequest {
}
