/*
 * Singleton two-argument function reference to or2's lockWithoutOwner(Mutex, Continuation); invoke
 * casts its arguments and calls the lock on the mutex directly.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class LockWithoutOwnerFunction extends FunctionReferenceBase implements c01 {
    public static final LockWithoutOwnerFunction LOCK_WITHOUT_OWNER;

    static {
        LOCK_WITHOUT_OWNER = new LockWithoutOwnerFunction(2, or2.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object mutex, Object continuation) {
        // The mutex must be a SimpleMutex and the continuation a Continuation2, or the casts throw
        // ClassCastException.
        return ((SimpleMutex) ((Mutex) mutex)).lockWithoutOwner((Continuation2) continuation);
    }
}
