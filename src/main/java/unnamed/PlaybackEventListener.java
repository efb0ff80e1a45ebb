/*
 * Callback set for playback and ad events. Every method except onAdReady has an empty default, so
 * an implementation must supply onAdReady and overrides only the events it cares about. Since it
 * has one abstract method, a lambda can implement it, and it then receives only onAdReady.
 */
package unnamed;

public interface PlaybackEventListener {
   default void onTrackChanged(TrackInfo track) {
   }

   default void onTrackSelected(TrackInfo track) {
   }

   /**
    * The default ignores both positions and the reason code.
    */
   default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
   }

   default void onErrorOccurred(PlaybackError error) {
   }

   /**
    * This is the only method without a default body, so it is the one every implementation must
    * define.
    */
   void onAdReady();

   default void onAdLoaded() {
   }

   default void onAdClosed() {
   }

   default void onAdOpened() {
   }

   default void onAdClicked() {
   }

   default void onAdImpression() {
   }

   default void onAdStarted() {
   }

   default void onAdCompleted() {
   }

   default void onAdSkipped() {
   }

   default void onAdPaused() {
   }

   default void onAdResumed() {
   }

   default void onAdFailed() {
   }

   default void onAdExpanded() {
   }

   default void onAdCollapsed() {
   }

   default void onAdMuted() {
   }

   default void onAdUnmuted() {
   }

   default void onModeChanged(int mode) {
   }
}
