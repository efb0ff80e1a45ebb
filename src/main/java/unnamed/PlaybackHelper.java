/*
 * Static one-line wrappers over Android platform calls used around playback: turning off a view's
 * default focus highlight, building one-shot vibrations, seeking a MediaPlayer with an explicit
 * seek mode, and registering broadcast receivers with flags or a required sender permission.
 */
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
        // Stops the system drawing its default highlight when the view takes focus.
        view.setDefaultFocusHighlightEnabled(false);
    }

    /**
     * Arguments are swapped for the platform call, which takes the duration first.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long milliseconds) {
        // The platform accepts an amplitude from 1 to 255 or VibrationEffect.DEFAULT_AMPLITUDE and
        // a positive duration, and throws IllegalArgumentException otherwise.
        return VibrationEffect.createOneShot(milliseconds, amplitude);
    }

    /**
     * MediaPlayer.SEEK_CLOSEST may land between sync frames; the other helpers use the
     * sync-frame modes.
     */
    public static void seekToClosest(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_NEXT_SYNC);
    }

    public static void seekToClosestSync(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public static Intent registerExportedReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver this only returns the current sticky broadcast for the filter.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // The flags go to the platform unchanged.
        context.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Only senders that hold this permission can deliver to the receiver; with a null handler,
        // onReceive runs on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
