/*
 * Declares a single callback that receives one VAST activity event object.
 */
package unnamed;

public interface VastEventListener {
    void onEvent(io.bidmachine.iab.vast.activity.m event);
}
