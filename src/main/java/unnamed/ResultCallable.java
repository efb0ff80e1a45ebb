/*
 * Runs one of four Result suppliers from a ResultSuppliers holder, chosen by a stage number fixed
 * at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final ResultSuppliers suppliers;
    public final int stage;

    public ResultCallable(ResultSuppliers suppliers, int stage) {
        this.suppliers = suppliers;
        this.stage = stage;
    }

    @Override
    public final Object call() {
        // Stages are offset by one: stage 2 gives mode 1 and the first supplier, stage 5 the
        // fourth; stage 1 or any other value reaches SwitchErrors.noBranch and returns null.
        int mode = this.stage - 1;
        ResultSuppliers holder = this.suppliers;
        
        switch (mode) {
            case 1:
                return (Result) holder.firstSupplier.zzb();
            case 2:
                return (Result) holder.secondSupplier.zzb();
            case 3:
                return (Result) holder.thirdSupplier.zzb();
            case 4:
                return (Result) holder.fourthSupplier.zzb();
            default:
                SwitchErrors.noBranch();
                return null;
        }
    }
}
