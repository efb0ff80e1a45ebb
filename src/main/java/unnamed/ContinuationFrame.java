/*
 * Adapts a Continuation2 into a StackFrame that always resumes inline: onResumed wraps the result
 * and passes it straight to the continuation's resumeWith, while dispatchResume wraps it and
 * routes it through CoroutineSupport.dispatch on the continuation's own context.
 */
package unnamed;

public class ContinuationFrame extends ContinuationBase implements StackFrame {
   public final Continuation2 continuation;

   public ContinuationFrame(Continuation2 continuation, CoroutineContext2 context) {
      super(context, true);
      this.continuation = continuation;
   }

   @Override
   public final boolean shouldResumeInline() {
      return true;
   }

   @Override
   public void onResumed(Object result) {
      this.continuation.resumeWith(ResultSupport.wrap(result));
   }

   public void onCompleted() {
   }

   /**
    * Reports the wrapped continuation as the caller only when it is itself a StackFrame, and null
    * otherwise.
    */
   @Override
   public final StackFrame getCallerFrame() {
      Continuation2 continuation = this.continuation;
      return continuation instanceof StackFrame ? (StackFrame)continuation : null;
   }

   @Override
   public void dispatchResume(Object result) {
      CoroutineSupport.dispatch(
              ContextSupport.contextOf(this.continuation),
              ResultSupport.wrap(result));
   }
}
