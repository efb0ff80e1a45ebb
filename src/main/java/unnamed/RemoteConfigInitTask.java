package unnamed;

import com.reyun.solar.engine.remoteconfig.RCGlobal;

// Runs the remote config startup flow on the init thread (kind 5, the one case used).
public final class RemoteConfigInitTask implements Runnable {
    public final int kind;

    public RemoteConfigInitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs the whole startup flow on whichever thread calls run.
        RCGlobal.initRemoteConfig();
    }
}
