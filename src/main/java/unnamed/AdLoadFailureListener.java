/*
 * Turns each ad load failure into the controller's own error form with
 * AdLoadController.convertError and reports it through the owner's onLoadFailed.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public final class AdLoadFailureListener extends AdListener {
    public final AdLoadController owner;

    public AdLoadFailureListener(AdLoadController owner) {
        // A null controller is rejected here, so later callbacks never meet a null owner.
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.owner.onLoadFailed(AdLoadController.convertError(error));
    }
}
