/*
 * A loader contract: it reports buffered and next-load positions, continues or checks loading, and
 * re-evaluates the buffer.
 */
package unnamed;

public interface BufferedLoader {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(LoadRequestInfo loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
