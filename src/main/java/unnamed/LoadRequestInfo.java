package unnamed;

/**
 * What a loader is told when asked to continue loading (BufferedLoader.continueLoading).
 */
public final class LoadRequestInfo {
}
