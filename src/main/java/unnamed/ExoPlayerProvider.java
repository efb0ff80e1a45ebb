/*
 * Supplier2 that derives its result from a stored PlayerContext on each get(), calling
 * ExoPlayer.Builder.t for kind 0 and ExoPlayer.Builder.i for any other kind; nothing is cached
 * between calls.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerProvider implements Supplier2 {
    public final PlayerContext context;
    public final int kind;

    public ExoPlayerProvider(PlayerContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        int kind = this.kind;
        PlayerContext context = this.context;
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.t(context);
            default:
                return ExoPlayer.Builder.i(context);
        }
    }
}
