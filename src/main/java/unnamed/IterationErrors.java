/*
 * Static helpers that throw common exceptions, plus an instance type that implements several
 * unrelated callback interfaces and picks its behaviour by mode. Each instance method except g
 * reads mode and falls to its default branch for modes it does not name. One mode value therefore
 * selects a branch in every method at once. None of the static helpers returns normally, so
 * callers may follow them with an unreachable return.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.NoSuchElementException;

public final class IterationErrors implements yads.mx, yads.er5, yads.s62, InsetsListener, com.applovin.impl.sdk.m.d, ValueSource {
    public final int mode;

    public IterationErrors(int mode) {
        this.mode = mode;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwFrameSizeError(int maxFrameSize, int length) {
        // For example, maxFrameSize 16384 and length 20000 give "FRAME_SIZE_ERROR length > 16384:
        // 20000".
        throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + maxFrameSize + ": " + length);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwWrapped(String message, Exception cause) {
        // The exception is thrown and caught at once so that it leaves through sneakyThrow. This
        // lets the method declare no checked exception, whatever type yads.ob4 is.
        try {
            throw new yads.ob4(message, cause, true, 1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    @Override
    public boolean a_4(Object value) {
        // Modes 3, 11, 19 and 26 pass the boxed value as it is, and the other named modes unbox it
        // first. A null or a wrong box type throws, and the default branch expects a Double.
        switch (mode) {
            case 2:
                long v2 = ((Long) value).longValue();
                return yads.ks1.e(v2);
            case 3:
                return yads.ks1.f((Long) value);
            case 4:
                long v4 = ((Long) value).longValue();
                return yads.ks1.a(v4);
            case 5:
                long v5 = ((Long) value).longValue();
                return yads.ks1.b(v5);
            case 6:
                long v6 = ((Long) value).longValue();
                return yads.ks1.c(v6);
            case 7:
                long v7 = ((Long) value).longValue();
                return yads.ks1.d(v7);
            case 11:
                return yads.l74.a((Long) value);
            case 15:
                return yads.ll1.a((Double) value);
            case 16:
                long v16 = ((Long) value).longValue();
                return yads.lm1.a(v16);
            case 17:
                double v17 = ((Double) value).doubleValue();
                return yads.lm1.a(v17);
            case 18:
                double v18 = ((Double) value).doubleValue();
                return yads.lm1.b(v18);
            case 19:
                return yads.lm1.c((Double) value);
            case 20:
                long v20 = ((Long) value).longValue();
                return yads.lm1.b(v20);
            case 26:
                return yads.m31.a((Long) value);
            default:
                double v1 = ((Double) value).doubleValue();
                return yads.md1.a(v1);
        }
    }

    @Override
    public yads.n62[] b_4() {
        // Only mode 10 takes the first array source. Every other mode, including those chosen for
        // other methods, gets the second.
        switch (mode) {
            case 10:
                return yads.l0.a();
            default:
                return yads.m74.a();
        }
    }

    @Override
    public WindowInsetsCompat g(View view, WindowInsetsCompat windowInsets) {
        return yads.mc.a(view, windowInsets);
    }

    @Override
    public Object get() {
        switch (mode) {
            case 13:
                // Mode 13 takes the first source; all other modes take the second.
                return yads.lf1.b();
            default:
                return yads.lf1.a();
        }
    }

    @Override
    public yads.nx a(Bundle extras) {
        switch (mode) {
            case 0:
                // Mode 0 reads the extras through the first call; all other modes use the second.
                return yads.kh5.a(extras);
            default:
                return yads.lc4.b(extras);
        }
    }

    @Override
    public String a(ContentResolver contentResolver, String key) {
        // Mode 23 reads Settings.System, 24 reads Settings.Secure and every other mode reads
        // Settings.Global. Each returns null when the key is not in that table.
        switch (mode) {
            case 23:
                return Settings.System.getString(contentResolver, key);
            case 24:
                return Settings.Secure.getString(contentResolver, key);
            default:
                return Settings.Global.getString(contentResolver, key);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
