// Stand-in for the SDK core's session manager (the ad SDK's core is not in the tree): one session,
// resumed and paused with the app's activities, that records nothing.
package io.bidmachine;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager get() {
        return instance;
    }

    public void resume() {
    }

    public void pause() {
    }
}
