/*
 * Runnable holding one SEAppAdButtonClickModel and a kind; run() passes the model to one of two
 * reporting entry points, so the report runs on whichever thread executes the task.
 */
package unnamed;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdButtonClickModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

public final class ButtonClickTask implements Runnable {
    public final int kind;
    public final SEAppAdButtonClickModel model;

    /**
     * The parameter order is model then kind, the reverse of the field order.
     */
    public ButtonClickTask(SEAppAdButtonClickModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        SEAppAdButtonClickModel model = this.model;
        // kind 0 goes to the engine manager, any other kind to the SDK adapter
        switch (kind) {
            case 0:
                SolarEngineManager.n0(model);
                return;
            default:
                SolarEngineSDKAdapter.b(model);
                return;
        }
    }
}
