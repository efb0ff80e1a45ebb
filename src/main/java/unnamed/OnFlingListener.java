/*
 * Abstract callback that receives fling velocities on both axes and returns a boolean.
 */
package unnamed;

public abstract class OnFlingListener {
    public abstract boolean onFling(int velocityX, int velocityY);
}
