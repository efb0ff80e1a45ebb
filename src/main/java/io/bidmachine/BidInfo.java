/*
 * Snapshots one bid from an auction response into immutable fields. Id, price, deal and cid come
 * from the bid, the seat from its seatbid, and the creative id from the ad. Custom params come
 * from the ad extension, and client params from the ads type's header-bidding view of the ad. A
 * creative format is inferred from what the ad contains.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.openrtb.Response;

import io.bidmachine.models.AdLoadResult;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class BidInfo implements AdLoadResult {

    public final String id;
    public final String seat;
    public final double price;
    public final String deal;
    public final String creativeId;
    public final String cid;
    public final String adapterKey;
    public final HashMap clientParams;
    public final HashMap extensionParams;
    public final CreativeFormat format;

    public BidInfo(AdsType adsType,
                   Response.Seatbid seatbid,
                   Response.Seatbid.Bid bid,
                   Ad ad,
                   NetworkAdapter adapter,
                   AdExtension adExtension) {
        this.id = bid.getId();
        this.seat = seatbid.getSeat();
        this.price = bid.getPrice();
        this.deal = bid.getDeal();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();

        if (ad.getAdomainCount() > 0) {
            String[] adomain = (String[]) ad.getAdomainList_2().toArray(new String[0]);
        }

        // Any exception while reading the extension is swallowed, and a null extension gives an
        // empty map.
        HashMap customParams = new HashMap();
        try {
            if (adExtension != null) {
                customParams.putAll(adExtension.getCustomParamsMap());
            }

        } catch (Exception ignored) {
        }
        this.extensionParams = customParams;
        this.adapterKey = adapter.getKey();

        // Client params stay empty when the ads type finds no header-bidding ad or that ad has no
        // client params map.
        HeaderBiddingAd headerBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        HashMap params = new HashMap();
        if (headerBiddingAd != null) {
            Map<String, String> parameters = headerBiddingAd.getClientParamsMap();
            if (parameters != null) {
                params.putAll(parameters);
            }
        }
        this.clientParams = params;

        // Precedence: a display with a banner or non-empty markup is Banner even if it also has
        // native, and a display with only native is Native. Video is checked only when there is no
        // display, and otherwise the format stays null.
        CreativeFormat creativeFormat = null;
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                creativeFormat = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                creativeFormat = CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            creativeFormat = CreativeFormat.Video;
        }
        this.format = creativeFormat;
    }

    @Override
    public final String toString() {
        return "id=" + id + ", demandSource=" + seat + ", price=" + price + ", creativeId=" + creativeId
                + ", cid=" + cid;
    }
}
