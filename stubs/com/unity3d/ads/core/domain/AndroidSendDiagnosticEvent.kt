// Stand-in for the SDK's sending of diagnostic events to the ad network's servers, which is the ad
// service and not rebuilt: it writes each event to the Android log instead.
package com.unity3d.ads.core.domain

import android.util.Log
import com.unity3d.ads.core.data.model.AdObject

class AndroidSendDiagnosticEvent : SendDiagnosticEvent {
    override fun invoke(event: String, value: Double?, tags: Map<String, String>?, adObject: AdObject?) {
        Log.d("UnityAds", "diagnostic $event value=$value tags=$tags placement=${adObject?.placementId}")
    }
}
