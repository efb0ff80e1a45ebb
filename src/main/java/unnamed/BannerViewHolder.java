/*
 * Holds one BannerView in a final field so that it can be passed around as a single object.
 */
package unnamed;

import com.unity3d.services.banners.BannerView;

public final class BannerViewHolder {
    public final BannerView view;

    public BannerViewHolder(BannerView bannerView) {
        this.view = bannerView;
    }
}
