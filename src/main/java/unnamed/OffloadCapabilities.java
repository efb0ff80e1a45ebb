package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import androidx.media3.common.util.Util;

public abstract class OffloadCapabilities {

    public static ig queryOffload(AudioFormat format, AudioAttributes audioAttributes, boolean speedChangeSupported) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(format, audioAttributes);
        if (playbackOffloadSupport == 0) {
            return ig.d;
        }
        hg builder = new hg();
        boolean hardwareOffload = Util.SDK_INT > 32 ? playbackOffloadSupport == 2 : false;
        builder.a = true;
        builder.b = hardwareOffload;
        builder.c = speedChangeSupported;
        return builder.a();
    }
}
