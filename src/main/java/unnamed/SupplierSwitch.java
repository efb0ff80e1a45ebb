/*
 * Returns the result of one of twenty-five static factory calls, chosen by index. Each of 0
 * through 23 maps to a fixed call, and every other index, including negative ones, falls to the
 * default call. The index is fixed at construction, so one instance always makes the same call.
 */
package unnamed;

public final class SupplierSwitch implements Supplier {
    public final int index;

    public SupplierSwitch(final int value) {
        this.index = value;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return com.inmobi.media.wd.b();

            case 1:
                return com.inmobi.media.wd.a();

            case 2:
                return com.inmobi.media.wd.e();

            case 3:
                return com.inmobi.media.wd.c();

            case 4:
                return com.inmobi.media.wd.g();

            case 5:
                return yads.wj2.b();

            case 6:
                return com.inmobi.media.wx.a();

            case 7:
                return com.inmobi.media.wx.e();

            case 8:
                return com.inmobi.media.wx.d();

            case 9:
                return com.inmobi.media.wx.i();

            case 10:
                return com.inmobi.media.wx.b();

            case 11:
                return com.inmobi.media.wx.c();

            case 12:
                return com.inmobi.media.wx.f();

            case 13:
                return com.inmobi.media.wx.g();

            case 14:
                return com.inmobi.media.wx.h();

            case 15:
                return com.inmobi.media.xg.f();

            case 16:
                return com.inmobi.media.xg.a();

            case 17:
                return com.inmobi.media.xg.c();

            case 18:
                return com.inmobi.media.xg.d();

            case 19:
                return com.inmobi.media.xg.e();

            case 20:
                return yads.xl2.a();

            case 21:
                return com.inmobi.media.xq.d();

            case 22:
                return com.inmobi.media.yd0.a();

            case 23:
                return com.inmobi.media.zt.a();

            // Indexes outside 0 to 23, such as 24 or -1, reach this call, which gets a null marker
            // argument.
            default:
                return yads.zy1.a((ConstructorMarker) null);
        }
    }
}
