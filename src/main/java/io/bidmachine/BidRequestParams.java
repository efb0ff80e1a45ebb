/*
 * Bundles request parameters, targeting info and data restrictions as a unified request params
 * object; the constructor passes all three unchanged to UnifiedAdRequestParamsImpl, which holds
 * all state.
 */
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

public final class BidRequestParams extends UnifiedAdRequestParamsImpl implements io.bidmachine.unified.UnifiedRequestParams {

    public BidRequestParams(AdRequestParameters requestParams,
                     TargetingInfo targetingInfo,
                     DataRestrictions dataRestrictions) {
        super(requestParams, targetingInfo, dataRestrictions);
    }
}
