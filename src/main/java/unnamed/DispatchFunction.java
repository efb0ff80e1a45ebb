/*
 * A one-argument function whose behaviour is fixed at construction by a kind code. invoke casts
 * the four captured objects, and often the call argument, to the types one of fourteen static
 * helpers expects, then returns that helper's result. Kinds 0 to 12 each have their own branch,
 * and any other value goes to the default. A captured object of the wrong type is only caught at
 * invoke time, as a ClassCastException, not when the object is built.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import yads.pm1;

public final class DispatchFunction implements ObjectFunction {
    /**
     * Selects the branch in invoke. It is never checked against a range, so an unknown value
     * silently takes the default branch.
     */
    public final int kind;
    /**
     * The captured objects are stored untyped. Which types they must have depends entirely on the
     * kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 12. The parameters arrive as first, fourth, second, third but are stored by role,
     * so invoke can pass them to uz0.a in that same order.
     */
    public DispatchFunction(yads.uz0 first, Object fourth, yads.dv0 second, String third) {
        this.kind = 12;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The fields are copied into locals once, so every branch reads the same captured values.
        switch (kind) {
            case 0:
                return yads.c01.a(
                        (yads.c01) first,
                        (yads.dv0) second,
                        (ArrayList) third,
                        fourth,
                        (yads.nr5) argument);
            case 1:
                return yads.cb1.a(
                        (yads.cb1) first,
                        (View) second,
                        (yads.w52) third,
                        (yads.p21) fourth,
                        argument);
            case 2:
                // Same helper name as kind 1, but with different argument types, so a different
                // overload is called.
                return yads.cb1.a(
                        (yads.fb1) first,
                        (yads.s52) second,
                        (yads.w52) third,
                        (yads.s52) fourth,
                        argument);
            case 3:
                return yads.cd1.a(
                        (yads.xc1) first,
                        (yads.w52) second,
                        (yads.je1) third,
                        (yads.cd1) fourth,
                        argument);
            case 4:
                return yads.hc1.a(
                        (yads.hc1) first,
                        (yads.ri1) second,
                        (yads.w52) third,
                        (yads.gc1) fourth,
                        argument);
            case 5:
                // Here the first capture must be an Integer and the call argument a JSONArray.
                return yads.jz0.a(
                        (Integer) first,
                        (yads.dv0) second,
                        (String) third,
                        fourth,
                        (JSONArray) argument);
            case 6:
                return yads.ka1.a(
                        (yads.ka1) first,
                        (yads.cm1) second,
                        (yads.uv) third,
                        (yads.ha1) fourth,
                        argument);
            case 7:
                return yads.pb1.a(
                        (yads.pb1) first,
                        (yads.dc1) second,
                        (yads.uv) third,
                        (yads.jb1) fourth,
                        argument);
            case 8:
                // The argument is unboxed, so a null argument throws NullPointerException before
                // the helper runs.
                return pm1.a(
                        (yads.tm1) first,
                        (List) second,
                        (yads.nm1) third,
                        (yads.uv) fourth,
                        ((Integer) argument).intValue());
            case 9:
                // The argument is unboxed to a boolean, so it must be a non-null Boolean.
                return yads.qi1.a(
                        (yads.jj1) first,
                        (RecyclerHolder) second,
                        (yads.qi1) third,
                        (RecyclerView) fourth,
                        ((Boolean) argument).booleanValue());
            case 10:
                return yads.qq1.a(
                        (yads.qq1) first,
                        (yads.wq1) second,
                        (yads.w52) third,
                        (yads.lq1) fourth,
                        argument);
            case 11:
                return yads.rq1.a(
                        (yads.g81) first,
                        (yads.ue5) second,
                        (yads.w52) third,
                        (DisplayMetrics) fourth,
                        argument);
            case 12:
                // The fourth capture is passed second and uncast, matching the parameter order of
                // the kind 12 constructor.
                return yads.uz0.a(
                        (yads.uz0) first,
                        fourth,
                        (yads.dv0) second,
                        (String) third,
                        (yads.nr5) argument);
            // Any kind outside 0 to 12 ends up here.
            default:
                return yads.ym1.a(
                        (yads.ym1) first,
                        (yads.dn1) second,
                        (yads.wm1) third,
                        (yads.w52) fourth,
                        argument);
        }
    }
}
