package unnamed;

import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

import java.util.concurrent.ThreadFactory;

// Makes the remote config service's worker thread (kind 3, the one case used).
public final class ReportThreadFactory implements ThreadFactory {
    public final int kind;

    public ReportThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Each call asks GetRemoteConfigService for a new thread; the factory keeps none itself.
        return GetRemoteConfigService.newReportThread(runnable);
    }
}
