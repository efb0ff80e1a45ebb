/*
 * Zero-argument function reference whose kind picks one check: kinds 0 and 1 test whether the
 * current thread's name starts with one of two fixed prefixes, kind 2 tests that the caller is off
 * the main looper thread, and any other kind calls e() on its receiver and returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Looper;

public final class ThreadNameFilter extends BoundFunctionReference implements Supplier {

    public final int kind;

    public ThreadNameFilter(int arity, Object owner, Class target,
            String name, String desc, int accessFlags, int bindingRef) {
        super(arity, owner, target, name, desc, accessFlags);
        this.kind = bindingRef;
    }

    @Override
    public final Object invoke() {
        Object result;
        Unit empty = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((ThreadChecks) receiver).getClass();
                String threadName = Thread.currentThread().getName();
                threadName.getClass();
                result = TextMatching.startsWith(threadName, "Firebase Background Thread #", false);
                break;
            }
            case 1: {
                ((ThreadChecks) receiver).getClass();
                String threadName = Thread.currentThread().getName();
                threadName.getClass();
                result = TextMatching.startsWith(threadName, "Firebase Blocking Thread #", false);
                break;
            }
            case 2: {
                ((ThreadChecks) receiver).getClass();
                Looper mainLooper = Looper.getMainLooper();
                result = !mainLooper.isCurrentThread();
                break;
            }
            default: {
                ((androidx.activity.a) receiver).e();
                result = empty;
                break;
            }
        }
        return result;
    }
}
