// Stand-in for the banner view of the Unity ad SDK (an ad service, not served): unnamed.BannerViewHolder
// holds one; it calls none of its members.
package com.unity3d.services.banners;

public class BannerView {
}
