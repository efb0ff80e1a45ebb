package unnamed;

import com.reyun.solar.engine.remoteconfig.RCGlobal;

import java.util.concurrent.ThreadFactory;

// Makes the remote config init thread (kind 5, the one case used).
public final class InitThreadFactory implements ThreadFactory {
    public final int kind;

    public InitThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The runnable is handed on as is; RCGlobal.newInitThread sets the thread up.
        return RCGlobal.newInitThread(runnable);
    }
}
