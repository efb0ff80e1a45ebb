package unnamed;

/**
 * A remote interface that a RemoteStubBinder serves.
 */
public interface RemoteInterface {
}
