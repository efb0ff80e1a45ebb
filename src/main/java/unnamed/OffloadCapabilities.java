package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;

public abstract class OffloadCapabilities {

    public static AudioOffloadSupport queryOffload(AudioFormat format, AudioAttributes audioAttributes, boolean speedChangeSupported) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(format, audioAttributes);
        // The not-supported answer returns the shared unsupported default without building
        // anything.
        if (playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        AudioOffloadSupport.Builder builder = new AudioOffloadSupport.Builder();
        // Gapless is reported only when SDK_INT is above 32 and the platform answers
        // PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED. Any other supported answer leaves gapless false.
        boolean gaplessSupported = Util.SDK_INT > 32 ? playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED : false;
        builder.setIsFormatSupported(true);
        builder.setIsGaplessSupported(gaplessSupported);
        // Speed change support is not asked of the platform; the caller's flag is passed through.
        builder.setIsSpeedChangeSupported(speedChangeSupported);
        return builder.build();
    }
}
