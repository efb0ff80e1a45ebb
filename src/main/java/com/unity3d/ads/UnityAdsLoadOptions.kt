package com.unity3d.ads

import com.unity3d.ads.core.data.model.LoadConfigurationInternal

/**
 * Options of one load request: the id of the object it creates and its configuration.
 */
public class UnityAdsLoadOptions {
    /**
     * Null until set; this class checks neither field.
     */
    public var objectId: String? = null
    public var loadConfiguration: LoadConfigurationInternal? = null
}
