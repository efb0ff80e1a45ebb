package com.unity3d.ads

import com.unity3d.ads.core.data.model.ShowConfigurationInternal

/**
 * Options of one show request: the id of the loaded object to show and its configuration.
 */
public class UnityAdsShowOptions {
    /**
     * Null until set; this class checks neither field.
     */
    public var objectId: String? = null
    public var showConfiguration: ShowConfigurationInternal? = null
}
