/*
 * Forwards each callback of an Android MediaPlayer to the matching listener field on a
 * MediaPlayerWrapper, passing the wrapper in place of the raw player. The wrapper is held weakly,
 * so an event that arrives after it is collected is dropped. Each handler reads the reference,
 * returns if it is null, then reads the listener field at call time, so a listener set or cleared
 * later takes effect on the next event. Any Throwable, from the lookup or from the listener, goes
 * to the shared reporter with a site code and is swallowed, so nothing propagates back into the
 * MediaPlayer.
 */
package unnamed;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Weak so that registering this object on the MediaPlayer does not by itself keep the wrapper
     * reachable.
     */
    public final WeakReference<MediaPlayerWrapper> playerRef;

    /**
     * Implements all seven callback interfaces, so one instance can be passed to each listener
     * setter of the player.
     */
    public MediaPlayerListener(MediaPlayerWrapper player) {
        this.playerRef = new WeakReference(player);
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerWrapper player;
        try {
            // The catch guards the read and the cast and reports under this handler's outer code,
            // which is also used if the later steps fail.
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 457, "");
            return;
        }
        if (player == null) {
            return;
        }
        try {
            // Read fresh on each event; a null field means no one is listening and the event is
            // ignored.
            PreparedListener listener = player.preparedListener;
            if (listener != null) {
                try {
                    listener.onPrepared(player);
                    return;
                } catch (Throwable th) {
                    // A listener failure is reported with a code distinct from the outer one and
                    // ends the handler.
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 79, "");
                    return;
                }
            }
            return;
        } catch (Throwable logFailure) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 457, "");
            return;
        }
    }


    @Override
    public final void onBufferingUpdate( MediaPlayer mediaPlayer, int percent) {
        MediaPlayerWrapper player;
        try {
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 433, "");
            return;
        }

        if (player == null) {
            return;
        }
        try {
            BufferingUpdateListener listener = player.bufferingUpdateListener;
            if (listener != null) {
                try {
                    listener.onBufferingUpdate(player, percent);
                    return;
                } catch (Throwable th) {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 97, "");
                    return;
                }
            }
            return;
        } catch (Throwable logFailure) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 433, "");
            return;
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaPlayerWrapper player;
        try {
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 445, "");
            return;
        }
        if (player == null) {
            return;
        }

        try {
            CompletionListener listener = player.completionListener;
            if (listener != null) {
                try {
                    // Passes the wrapper, not the MediaPlayer argument, so listeners only ever see
                    // the wrapper type.
                    listener.onCompletion(player);
                    return;
                } catch (Throwable th) {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 88, "");
                    return;
                }
            }
            return;
        } catch (Throwable logFailure) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 445, "");
            return;
        }

    }

    @Override
    public final boolean onInfo( MediaPlayer mediaPlayer, int what,  int extra) {
        MediaPlayerWrapper player;
        try {
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 382, "");
            return false;
        }
        if (player != null) {
            boolean handled;
            try {
                InfoListener listener = player.infoListener;
                // Short-circuits so a missing listener counts as unhandled; only a true result
                // from the listener returns true to the platform.
                handled = listener != null && listener.onInfo(player, what, extra);
                if (handled) {
                    return true;
                }
            } catch (Throwable th) {
                try {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 135, "");
                } catch (Throwable logFailure) {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 382, "");
                }
            }
        }
        // False tells the MediaPlayer the info event was not handled.
        return false;
    }

    @Override
    public final boolean onError( MediaPlayer mediaPlayer, int what,  int extra) {
        MediaPlayerWrapper player;
        try {
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 395, "");
            return false;
        }
        if (player != null) {
            boolean handled;
            try {
                ErrorListener listener = player.errorListener;
                // Same rule as onInfo: with no listener, or if it returns false or throws, the
                // error is treated as unhandled.
                handled = listener != null && listener.onError(player, what, extra);
                if (handled) {
                    return true;
                }

            } catch (Throwable th) {
                try {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 126, "");
                } catch (Throwable logFailure) {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 395, "");
                }
            }
        }
        // Under the Android MediaPlayer contract, returning false from onError makes the player go
        // on to invoke its completion callback.
        return false;
    }

    @Override
    public final void onSeekComplete( MediaPlayer mediaPlayer) {
        MediaPlayerWrapper player;
        try {
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 421, "");
            return;
        }
        if (player == null) {
            return;
        }
        try {
            SeekCompleteListener listener = player.seekCompleteListener;
            if (listener != null) {

                try {
                    listener.onSeekComplete(player);
                    return;

                } catch (Throwable th) {
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 106, "");
                    return;

                }
            }
            return;
        } catch (Throwable logFailure) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 421, "");
            return;
        }
    }

    @Override
    public final void onVideoSizeChanged( MediaPlayer mediaPlayer, int width,  int height) {
        MediaPlayerWrapper player;
        try {
            player = (MediaPlayerWrapper) this.playerRef.get();
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 409, "");
            return;
        }
        if (player == null) {
            return;
        }
        try {
            VideoSizeListener listener = player.videoSizeListener;
            if (listener != null) {

                try {
                    // Width and height are passed as given, followed by two fixed values of 1 that
                    // the wrapper's listener receives as extra arguments.
                    listener.onVideoSizeChanged(player, width, height, 1, 1);
                    return;

                } catch (Throwable th) {
                    // Unlike the other handlers, this catch does not return itself but falls
                    // through to the return below, with the same outcome.
                    com.bytedance.sdk.openadsdk.yq.ms.tz(th, "", "", "", 118, "");
                }
            }
            return;
        } catch (Throwable logFailure) {
            com.bytedance.sdk.openadsdk.yq.ms.tz(logFailure, "", "", "", 409, "");
            return;
        }
    }
}
