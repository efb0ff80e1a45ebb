/*
 * Wraps an AdObject and a HandleInvocationsFromAdViewer with an integer id, so that one Invokable
 * can later run one of twenty static handlers on them. invoke() picks the handler by id and
 * returns its result unchanged. The two constructors store the same three fields and differ only
 * in argument order.
 */
package unnamed;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class AdViewerCallable implements Invokable {
    /**
     * Selects the handler in invoke(). The values 0 to 18 each map to their own handler, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int classId;
    public final AdObject adObject;
    public final HandleInvocationsFromAdViewer viewer;

    /**
     * Takes the ad object first. The constructor further down takes the viewer first, and both
     * give the same object.
     */
    public AdViewerCallable(AdObject adObject, HandleInvocationsFromAdViewer handleInvocationsFromAdViewer, int classId) {
        this.classId = classId;
        this.adObject = adObject;
        this.viewer = handleInvocationsFromAdViewer;
    }

    // Each id selects one of the viewer's invocation handlers.
    @Override
    public final Object invoke() {
        // Every branch passes the same two stored references. For example, a classId of 9 calls a,
        // while 19 or -1 both call h.
        switch (this.classId) {
            case 0:
                return HandleInvocationsFromAdViewer.r(this.adObject, this.viewer);
            case 1:
                return HandleInvocationsFromAdViewer.l(this.adObject, this.viewer);
            case 2:
                return HandleInvocationsFromAdViewer.I(this.adObject, this.viewer);
            case 3:
                return HandleInvocationsFromAdViewer.J(this.adObject, this.viewer);
            case 4:
                return HandleInvocationsFromAdViewer.c(this.adObject, this.viewer);
            case 5:
                return HandleInvocationsFromAdViewer.n(this.adObject, this.viewer);
            case 6:
                return HandleInvocationsFromAdViewer.b0(this.adObject, this.viewer);
            case 7:
                return HandleInvocationsFromAdViewer.X(this.adObject, this.viewer);
            case 8:
                return HandleInvocationsFromAdViewer.O(this.adObject, this.viewer);
            case 9:
                return HandleInvocationsFromAdViewer.a(this.adObject, this.viewer);
            case 10:
                return HandleInvocationsFromAdViewer.M(this.adObject, this.viewer);
            case 11:
                return HandleInvocationsFromAdViewer.S(this.adObject, this.viewer);
            case 12:
                return HandleInvocationsFromAdViewer.i(this.adObject, this.viewer);
            case 13:
                return HandleInvocationsFromAdViewer.d0(this.adObject, this.viewer);
            case 14:
                return HandleInvocationsFromAdViewer.f(this.adObject, this.viewer);
            case 15:
                return HandleInvocationsFromAdViewer.P(this.adObject, this.viewer);
            case 16:
                return HandleInvocationsFromAdViewer.F(this.adObject, this.viewer);
            case 17:
                return HandleInvocationsFromAdViewer.Z(this.adObject, this.viewer);
            case 18:
                return HandleInvocationsFromAdViewer.a0(this.adObject, this.viewer);
            // Ids outside 0..18 end up here, so an out-of-range id runs h rather than throwing.
            default:
                return HandleInvocationsFromAdViewer.h(this.adObject, this.viewer);
        }
    }

    /**
     * Same result as the first constructor, with the first two arguments swapped.
     */
    public AdViewerCallable(HandleInvocationsFromAdViewer handleInvocationsFromAdViewer, AdObject adObject, int classId) {
        this.classId = classId;
        this.viewer = handleInvocationsFromAdViewer;
        this.adObject = adObject;
    }
}
