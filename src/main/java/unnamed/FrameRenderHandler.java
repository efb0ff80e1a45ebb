/*
 * Receives frame-rendered callbacks from a codec adapter on the current thread's looper and
 * applies them to the owning video renderer. The constructor registers this object as the
 * adapter's listener, using its own handler. Messages with what 0 carry a 64-bit start time split
 * across arg1 and arg2.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.util.Util;

public final class FrameRenderHandler implements Handler.Callback {

  public final VideoFrameRenderer owner;
  public final Handler handler;

  public FrameRenderHandler(VideoFrameRenderer player, CodecAdapter codecAdapter) {
    this.owner = player;
    handler = Util.createHandlerForCurrentLooper(/* callback= */ this);
    codecAdapter.setFrameRenderedListener(this, handler);
  }

  @Override
  public final boolean handleMessage(Message message) {
    switch (message.what) {
      case 0:
        renderFrame(Util.toLong(message.arg1, message.arg2));
        return true;
      default:
        return false;
    }
  }

  public final void renderFrame(long startTimeUs) {
    // A newer handler may have replaced this one, or the codec may be gone, so late callbacks are
    // dropped.
    if (this != owner.frameRenderHandler || owner.codec == null) {
      return;
    }

    // Long.MAX_VALUE signals the end of the output stream.
    if (startTimeUs == Long.MAX_VALUE) {
      owner.pendingOutputEndOfStream = true;
      return;
    }
    try {
      owner.updateOutputFormatForTime(startTimeUs);
      owner.maybeNotifyVideoSizeChanged(owner.decodedVideoSize);
      owner.decoderCounters.renderedOutputBufferCount++;
      FrameReleaseState releaseState = owner.frameReleaseState;
      // Read before the state is set to 3, so the first-frame event fires only on the change into
      // state 3.
      boolean notify = releaseState.firstFrameState != 3;
      releaseState.firstFrameState = 3;
      releaseState.lastReleaseRealtimeUs = Util.msToUs(releaseState.clock.elapsedRealtime());
      if (notify) {
        Surface surface = owner.displaySurface;
        if (surface != null) {
          VideoEventDispatcher dispatcher = owner.eventDispatcher;
          Handler dispatchHandler = (Handler) dispatcher.handler;
          if (dispatchHandler != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            dispatchHandler.post(new DispatchRunnable(dispatcher, surface, elapsedRealtime, 2));
          }
          // Set only when a display surface exists, even if no dispatch handler was there to post
          // the event.
          owner.renderedFirstFrame = true;
        }
      }
      owner.onProcessedOutputBuffer(startTimeUs);
    } catch (RendererException error) {
      // The error is stored for the owner to act on, not thrown out of the handler callback.
      owner.pendingPlaybackException = error;
    }
  }
}
