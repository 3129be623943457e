/*
 * Translates InMobi interstitial callbacks into the mediation rewarded-video listener, and one
 * instance is attached to each ad created by loadAd. Dismissal maps to closed, display failure to
 * show-failed, reward unlock to rewarded, click to clicked, and impression to opened. Load
 * outcomes become load success or failure. Will-display, displayed and user-left-application are
 * only logged.
 */
package com.ironsource.adapters.inmobi.rewarded

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog

class InMobiRewardedListener(
    private val listener: RewardedVideoAdListener,
) : InterstitialAdEventListener() {

    override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
        val error = "Ad display failed"
        listener.onAdShowFailed(1000, error)
    }

    override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdWillDisplay(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    /**
     * The rewards map is ignored, and each unlock produces exactly one onAdRewarded call.
     */
    override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, rewards: Map<Any, Any>?) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdRewarded()
    }

    override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
    }

    override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, params: Map<Any, Any>?) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAdImpression(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // Opened is signalled on the impression callback, not on onAdDisplayed.
        listener.onAdOpened()
    }

    override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        val errorCode = 1000
        // When the status has no message, the status code's string is used instead.
        val errorMessage = inMobiAdRequestStatus.message ?: inMobiAdRequestStatus.statusCode.toString()
        val adapterErrorType =
            if (inMobiAdRequestStatus.statusCode == InMobiAdRequestStatus.StatusCode.NO_FILL) {
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            } else {
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
            }
        IronLog.ADAPTER_CALLBACK.verbose(
            "Failed to load ad with error code: $errorCode and message: $errorMessage"
        )
        listener.onAdLoadFailed(adapterErrorType, errorCode, errorMessage)
    }

    override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        val creativeId: String? = adMetaInfo.creativeID
        IronLog.ADAPTER_CALLBACK.verbose("creativeId = ${creativeId.orEmpty()}")

        // A null or "" creative ID leads to the no-argument success call. An ID such as "c1" is
        // passed as the map {"creativeId": "c1"}.
        if (!creativeId.isNullOrEmpty()) {
            val creativeIdMap = mapOf("creativeId" to creativeId)
            listener.onAdLoadSuccess(creativeIdMap)
        } else {
            listener.onAdLoadSuccess()
        }
    }
}
