/*
 * One object implementing four interfaces whose methods branch on the kind fixed at construction,
 * forwarding the argument to a single static routine. It also holds static helpers that each
 * always throw, so a call to one can end a branch that would otherwise need a value. The type that
 * `apply` and `a_4` cast their argument to depends on kind, so a value of the wrong type for the
 * kind fails with `ClassCastException`.
 */
package unnamed;

import android.app.UiModeManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ConcurrentModificationException;

public final class DispatchAdapter implements FunctionWithThrowable, yads.er5, Mapper, yads.s62 {

    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    public static void failAssertion() {
        throw new AssertionError();
    }

    public static void throwUnknownFieldIndex(int fieldNumber) {
        throw new UnknownFieldException(StringHelper.concat(fieldNumber, "An unknown field for index "));
    }

    public static void throwWithValue(Object errorValue, String reasonPrefix) {
        // The message is the prefix followed directly by the value's string form, with no
        // separator, so "bad: " and 7 give "bad: 7".
        throw new RuntimeException(new StringBuilder(reasonPrefix).append(errorValue).toString());
    }

    public static void throwAssertionWithParts(
        String prefix, Object key,
        Object suffix, Object actual) {
        // The parts are joined without separators in the order prefix, key, suffix, actual, so
        // "k=", 1, " got ", 2 gives "k=1 got 2".
        AssertionError error = new AssertionError(new StringBuilder(prefix).append(key).append(suffix).append(actual).toString());
        throw error;
    }

    public static void throwRuntime(String message, Throwable throwable) {
        throw new RuntimeException(message, throwable);
    }

    public static void throwInvalidState() {
        throw new CodedException((byte) 0, 5);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    @Override
    public Object apply(Object uiModeManager) {
        // Kind 0 expects a `UiModeManager`, while 15, 16 and every other kind expect
        // `com.applovin.impl.n5`, with unlisted kinds reaching `b.F`.
        switch (kind) {
            case 0:
                return io.appmetrica.analytics.impl.a8.a((UiModeManager) uiModeManager);
            case 15:
                return com.applovin.impl.sdk.ad.b.C((com.applovin.impl.n5) uiModeManager);
            case 16:
                return com.applovin.impl.sdk.ad.b.p((com.applovin.impl.n5) uiModeManager);
            default:
                return com.applovin.impl.sdk.ad.b.F((com.applovin.impl.n5) uiModeManager);
        }
    }

    @Override
    public yads.n62[] b_4() {
        // Ignores kind, so every instance returns the result of `yads.bc2.a()`.
        return yads.bc2.a();
    }

    @Override
    public boolean a_4(Object maxValueObj) {
        // Kinds 1–4 and 23 cast to `Double` and the rest to `Long`, and any unlisted kind falls to
        // `bs1.f`. The branches that call `doubleValue` or `longValue` throw
        // `NullPointerException` on a null argument.
        switch (kind) {
            case 1:
                return yads.ai1.a(((Double) maxValueObj).doubleValue());
            case 2:
                return yads.ai1.b((Double) maxValueObj);
            case 3:
                return yads.ai1.c((Double) maxValueObj);
            case 4:
                return yads.ai1.d((Double) maxValueObj);
            case 8:
                return yads.ar1.a(((Long) maxValueObj).longValue());
            case 9:
                return yads.ar1.b(((Long) maxValueObj).longValue());
            case 10:
                return yads.ar1.c(((Long) maxValueObj).longValue());
            case 11:
                return yads.ar1.d(((Long) maxValueObj).longValue());
            case 12:
                return yads.ar1.e(((Long) maxValueObj).longValue());
            case 19:
                return yads.b31.a((Long) maxValueObj);
            case 21:
                return yads.b91.a((Long) maxValueObj);
            case 23:
                // `bs1.a` is overloaded: the cast picks the double form for kind 23 and the long
                // form for kind 24.
                return yads.bs1.a(((Double) maxValueObj).doubleValue());
            case 24:
                return yads.bs1.a(((Long) maxValueObj).longValue());
            case 25:
                return yads.bs1.b(((Long) maxValueObj).longValue());
            case 26:
                return yads.bs1.c(((Long) maxValueObj).longValue());
            case 27:
                return yads.bs1.d(((Long) maxValueObj).longValue());
            case 28:
                return yads.bs1.e(((Long) maxValueObj).longValue());
            default:
                return yads.bs1.f(((Long) maxValueObj).longValue());
        }
    }
}
