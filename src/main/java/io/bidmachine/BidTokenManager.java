/*
 * Builds a header-bidding bid token for one placement. A request builder for the placement's
 * format makes an AdRequest, and its placement formats are collected for the networks named in
 * that format's token configuration. The ad units found in their extensions are gathered into one
 * header-bidding placement. When at least one ad unit turns up, a BidToken is stored in a shared
 * map by id with its expiration started, and its id and placement are written into the caller's
 * payload builder. removeToken undoes the storing; both static maps are concurrent and shared by
 * every call.
 */
package io.bidmachine;

import android.content.Context;

import com.ralrero.protobuf.Any;
import com.ralrero.protobuf.Message;
import com.ralrero.protobuf.adcom.Placement;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handler class for bid token management
 */
public abstract class BidTokenManager {

    public static final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();

    /**
     * Token settings per ad format. When a format has no entry, prepareBidToken uses a default
     * with expiration time 5 * 60 = 300 and an empty network list.
     */
    public static final ConcurrentHashMap<AdFormat, TokenConfiguration> configurationsByFormat = new ConcurrentHashMap<>();
    /**
     * Live tokens keyed by id; prepareBidToken adds them and removeToken takes them out.
     */
    public static final ConcurrentHashMap<String, BidToken> tokensById = new ConcurrentHashMap<>();

    public static void prepareBidToken(Context context, RequestTokenPayload.Builder rawTokenPayload, AdPlacementConfig placementConfig) {
        try {
            AdRequest.AdRequestBuilderImpl builder = null;

            // Only the four formats checked here get a builder. For any other format, or a null
            // one, builder stays null and no token is made.
            AdFormat adFormat = placementConfig.getAdFormat();
            if (adFormat instanceof AdFormat.Banner) {
                builder = new io.bidmachine.banner.BannerRequestBuilder(placementConfig);
            } else if (adFormat instanceof AdFormat.Interstitial) {
                builder = new io.bidmachine.interstitial.InterstitialRequestBuilder(placementConfig);
            } else if (adFormat instanceof AdFormat.Rewarded) {
                builder = new io.bidmachine.rewarded.RewardedRequestBuilder(placementConfig);
            } else if (adFormat instanceof AdFormat.Native) {
                builder = new io.bidmachine.nativead.NativeRequestBuilder(placementConfig);
            }

            AdRequest request = builder == null ? null : builder.build();
            if (request != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);
                AdFormat configFormat = placementConfig.getAdFormat();
                TokenConfiguration configuration = configFormat == null ? null : configurationsByFormat.get(configFormat);
                if (configuration == null) {
                    configuration = TokenConfiguration.newBuilder()
                            .setExpirationTime(5 * 60)
                            .build();
                }

                HeaderBiddingPlacement.Builder hbPlacementBuilder = HeaderBiddingPlacement.newBuilder();
                // The unchecked cast expects protobuf message builders. Only display and video
                // placement builders below contribute ad units; other kinds are skipped.
                List<Message.Builder> placementsFormats = (List<Message.Builder>) request.collectPlacementFormats(context, configuration.getAdNetworksList(), null);
                for (Message.Builder placement : placementsFormats) {
                    if (placement instanceof Placement.DisplayPlacement.Builder) {
                        addExtAdUnits(hbPlacementBuilder, ((Placement.DisplayPlacement.Builder) placement).getExtProtoList());
                    } else if (placement instanceof Placement.VideoPlacement.Builder) {
                        addExtAdUnits(hbPlacementBuilder, ((Placement.VideoPlacement.Builder) placement).getExtProtoList());
                    }
                }

                // With no ad unit found, nothing is stored and the payload is left unchanged.
                if (!hbPlacementBuilder.getAdUnitsList().isEmpty()) {
                    BidToken bidToken = new BidToken(request, configuration.getExpirationTime(), new io.bidmachine.media3.extractor.text.j(3));
                    tokensById.put(bidToken.getId(), bidToken);
                    bidToken.startExpiration();
                    rawTokenPayload.getPlacementBuilder()
                            .setHbPlacement(hbPlacementBuilder);
                    // The token id doubles as the payload's hash value, which is also the key the
                    // failure path below uses to remove the token.
                    rawTokenPayload.setTokenHashValue(bidToken.getId());
                    ErrorLogger.log("BidTokenManager", new LazyBidTokenMessage(bidToken, 0));
                }
            }
        } catch (Throwable t) {
            // Any Throwable is swallowed. A token whose id is already on the payload is dropped
            // from the map and its expiration stopped.
            removeToken(rawTokenPayload.getTokenHashValue());
        }
    }

    /**
     * Unpacks each Any extension as a HeaderBiddingPlacement and appends its ad units. An
     * extension that fails to unpack is skipped without affecting the others.
     */
    public static void addExtAdUnits(HeaderBiddingPlacement.Builder placement, List<Any> adUnits) {
        for (Any extUnits : adUnits) {
            try {
                placement.addAllAdUnits(extUnits.unpack(HeaderBiddingPlacement.class).getAdUnitsList());
            } catch (Throwable t) {
                //Do nothing
            }
        }
    }

    /**
     * Returns the removed token, or null if no token had that id. Expiration is stopped only for a
     * token that was present, and a null id makes ConcurrentHashMap throw.
     */
    public static BidToken removeToken(String id) {
        BidToken token = tokensById.remove(id);
        if (token != null) {
            token.stopExpiration();
        }
        return token;
    }
}
