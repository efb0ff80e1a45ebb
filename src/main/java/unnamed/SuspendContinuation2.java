/*
 * A continuation frame for a suspended SuspendingWorker.execute call. It keeps the key, the
 * pending item and the timestamp across suspension points, along with the resume result and the
 * state label.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationFrame {
    public String key;
    public PendingItem pending;
    public long timestamp;
    public final SuspendingWorker host;
    public Object result;
    public int label;

    public SuspendContinuation2(SuspendingWorker host, ContinuationFrame completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SuspendingWorker.execute(this.host, null, this);
    }
}
