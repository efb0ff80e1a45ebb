package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.view.View;

public abstract class PlaybackHelper {
    public static void disableDefaultFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    /**
     * Arguments are swapped for the platform call: i is the amplitude and j is the duration.
     */
    public static VibrationEffect createOneShotVibration(int i, long j) {
        return VibrationEffect.createOneShot(j, i);
    }

    /**
     * Mode 3 is MediaPlayer.SEEK_CLOSEST, which may land between sync frames; the other helpers
     * use modes 0 to 2, the sync-frame modes.
     */
    public static void seekToClosest(MediaPlayer mediaPlayer, long j) {
        mediaPlayer.seekTo(j, 3);
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long j) {
        mediaPlayer.seekTo(j, 1);
    }

    public static void seekToClosestSync(MediaPlayer mediaPlayer, long j) {
        mediaPlayer.seekTo(j, 2);
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long j) {
        mediaPlayer.seekTo(j, 0);
    }

    public static Intent registerExportedReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver this only returns the current sticky broadcast for the filter. Flag
        // 4 is Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        context.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        // Only senders holding this permission can deliver to the receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }
}
