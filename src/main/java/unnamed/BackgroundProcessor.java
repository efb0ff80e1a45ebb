/*
 * Runs payload work on a supplied executor. Each submit method wraps its inputs in a call object,
 * submits it, logs the returned future under a fixed event code and returns that same future.
 * Availability is reported as already true, without touching the executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

public final class BackgroundProcessor implements BytesProcessor {
  public final PayloadDelegate delegate;
  public final ExecutorService executor;
  public final EventLogger logger;

  public BackgroundProcessor(
      PayloadDelegate delegate, ExecutorService executor, EventLogger logger) {
    this.delegate = delegate;
    this.executor = executor;
    this.logger = logger;
  }

  @Override
  public final TaskFuture initialize() {
    ProcessorCall call = new ProcessorCall(this, 1);
    TaskFuture initialization = FutureHelpers.submit(executor, call);
    // The future is handed to the logger right after submission, so the logger receives a result
    // that may still be pending.
    logger.logEvent(15302, initialization);
    return initialization;
  }

  @Override
  public final BooleanFuture isAvailable() {
    return FutureHelpers.immediate(Boolean.TRUE);
  }

  @Override
  public final ListenableFuture submitPayload(
      BytesCodec codec, byte[] envelope, byte[] payload) {
    DeferredCall call = new DeferredCall(this, codec, envelope, payload, 7);
    TaskFuture process = FutureHelpers.submit(executor, call);
    // Each operation logs under its own event code, so the codes tell initialization, payload and
    // data submissions apart.
    logger.logEvent(15321, process);
    return process;
  }

  @Override
  public final ListenableFuture submitData(BytesCodec codec, byte[] data) {
    BoundCall call = new BoundCall(4, this, codec, data);
    TaskFuture process = FutureHelpers.submit(executor, call);
    logger.logEvent(15305, process);
    return process;
  }
}
