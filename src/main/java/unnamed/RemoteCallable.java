package unnamed;

/**
 * A remote interface reached through RemoteServiceProxy.
 */
public interface RemoteCallable {
}
