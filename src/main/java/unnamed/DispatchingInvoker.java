/*
 * Runs one of twenty-two static calls chosen by kind, casting the stored target to the type that
 * call expects and returning the call's result.
 */
package unnamed;

import android.app.Application;

import com.inmobi.media.tu;
import com.inmobi.media.ue;
import com.inmobi.media.wt;
import com.inmobi.media.y4;

import yads.cy;
import yads.h3;
import yads.jk4;
import yads.qb1;
import yads.tl0;
import yads.uc3;
import yads.ux2;
import yads.v86;
import yads.vg5;
import yads.vt4;
import yads.w90;
import yads.wb;
import yads.wb1;
import yads.wo2;
import yads.wx2;
import yads.xe;
import yads.xu0;
import yads.y1;
import yads.yd4;
import yads.zg0;
import yads.zq;

public final class DispatchingInvoker implements Invocable {
    /**
     * Selects the branch in invoke; values 0 to 20 map to their own cases and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be of the type the chosen branch casts to, otherwise invoke throws ClassCastException.
     */
    public final Object target;

    public DispatchingInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return tl0.a((tl0) obj);
            case 1:
                return tu.a((tu) obj);
            case 2:
                return uc3.a((uc3) obj);
            case 3:
                return ue.a((ue) obj);
            case 4:
                return ux2.a((xe) obj);
            case 5:
                return v86.a((v86) obj);
            case 6:
                return vg5.a((vg5) obj);
            // Cases 7 and 8, like 11 and 12, call the same method name with different argument
            // types, so the cast decides which overload runs.
            case 7:
                return vt4.a((h3) obj);
            case 8:
                return vt4.a((jk4) obj);
            case 9:
                return w90.a((w90) obj);
            case 10:
                return wb.a((wb) obj);
            case 11:
                return wb1.a((qb1) obj);
            case 12:
                return wb1.a((wb1) obj);
            case 13:
                return wo2.a((cy) obj);
            case 14:
                return wt.a((wt) obj);
            case 15:
                return wx2.a((AdsComponent) obj);
            case 16:
                return xu0.a((xu0) obj);
            case 17:
                // Here the target is the Android Application object itself.
                return y1.a((Application) obj);
            case 18:
                return y4.a((y4) obj);
            case 19:
                return yd4.a((yd4) obj);
            case 20:
                return zg0.a((zg0) obj);
            default:
                return zq.a((zq) obj);
        }
    }
}
