/*
 * Async step for a program updater, chosen by mode. Mode 0 takes a Boolean and either starts an
 * update or completes with a no-op result. Other modes take a ProgramResponse and choose a loader
 * call by its status.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class RequestResultHandler implements AsyncRequestHandler {
    public final ProgramUpdater owner;
    public final int mode;

    public RequestResultHandler(ProgramUpdater owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture fetchAsync(Object object) {
        switch (mode) {
            case 0:
                // A false input logs event 1003 and completes at once with
                // RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID, without calling owner.update. A null
                // input fails on unboxing.
                if ((Boolean) object) {
                    return owner.update(0);
                }
                owner.eventLogger.logEvent(1003);
                return FutureUtils.immediateFuture(ProgramResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
            default:
                ProgramResponse response = (ProgramResponse) object;
                // Status 2 loads the payload with only the version. Status 3 also passes the key
                // bytes. Any other status goes to Failures.failWith.
                if (response.getStatus() == 2) {
                    return owner.loader.loadProgram(response.getVersion(), response.getPayload().toByteArray());
                } else if (response.getStatus() == 3) {
                    ProgramLoader loader = owner.loader;
                    ListenableFuture future = loader.loadProgramWithKey(response.getVersion(), response.getKey().toByteArray(), response.getPayload().toByteArray());
                    return future;
                } else {
                    Failures.failWith("Unreachable");
                    return null;
                }
        }
    }
}
