/*
 * Serves rewarded video through InMobi interstitial objects on behalf of the mediation base class.
 * loadAd first checks that serverData is present and that placementId parses as a number. It then
 * posts to the main thread, where it builds an InMobiInterstitial wired to an
 * InMobiRewardedListener and loads it with the server data. The rewardedAd field is shared by
 * load, availability check, show and destroy. The load result arrives later through the listener,
 * and showAd only works once that ad reports isReady.
 */
package com.ironsource.adapters.inmobi.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.inmobi.ads.InMobiInterstitial
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo

class InMobiRewardedAdapter(networkSettings: NetworkSettings) :
    LevelPlayBaseRewardedVideo<InMobiAdapter>(networkSettings) {

    companion object {
        private fun showInterstitial(interstitial: InMobiInterstitial) {
            interstitial.show()
        }
    }

    /**
     * Only the most recent ad is tracked: each load replaces it, and destroyAd clears it.
     */
    private var rewardedAd: InMobiInterstitial? = null
    /**
     * Creating, loading and showing the InMobi ad are posted through this handler, so they run on
     * the main thread whatever thread the caller is on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun collectBiddingData(adData: AdData?, context: Context, biddingDataCallback: BiddingDataCallback) {
        // Copying the inherited property into a local lets the null check smart-cast it. A missing
        // adapter is reported through the callback instead of being thrown.
        val networkAdapter = networkAdapter
        if (networkAdapter == null) {
            val errorMessage = "Network adapter is null"
            IronLog.INTERNAL.error(errorMessage)
            biddingDataCallback.onFailure(errorMessage)
            return
        }

        networkAdapter.collectBiddingData(biddingDataCallback)
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        rewardedAd = null
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        // Returns false when no ad has been created, after destroyAd, and while a created ad has
        // not yet become ready.
        return rewardedAd?.isReady == true
    }

    override fun loadAd(
        adData: AdData,
        context: Context,
        listener: RewardedVideoAdListener,
    ) {
        val placementId = adData.getString("placementId")
        IronLog.ADAPTER_API.verbose("placementId = ${placementId.orEmpty()}")

        val serverData = adData.serverData
        // This check runs before placementId is parsed, so a request missing both values reports
        // serverData.
        if (serverData.isNullOrEmpty()) {
            val errorMessage = "Missing params - serverData"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                errorMessage
            )
            return
        }

        // Both an absent ID and a non-numeric one become null and are reported the same way. For
        // example, "12345" gives 12345L, while "abc" or "" gives null.
        val placementLong = placementId?.toLongOrNull()
        if (placementLong == null) {
            val errorMessage = "Missing params - placementId"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                errorMessage
            )
            return
        }

        // Validation runs synchronously, but the ad is created later on the main thread. Until
        // this block runs, rewardedAd still holds the previous ad, and success or failure is
        // reported only through the listener.
        mainHandler.post {
            rewardedAd = InMobiInterstitial(
                context.applicationContext,
                placementLong,
                InMobiRewardedListener(listener)
            )
            // toByteArray with no argument encodes the string as UTF-8.
            rewardedAd?.load(serverData.toByteArray())
        }
    }

    override fun showAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        IronLog.ADAPTER_API.verbose()
        // This relies on isReady, so calling it before the posted load has finished fails here
        // with an immediate show error.
        if (!isAdAvailable(adData)) {
            val errorMessage = "InMobi rewarded video ad is not ready"
            IronLog.INTERNAL.error(errorMessage)
            listener.onAdShowFailed(1000, errorMessage)
            return
        }

        // The ad checked above is captured in `ad` before posting. Show therefore uses that
        // instance even if rewardedAd is replaced or cleared before the posted block runs.
        rewardedAd?.let { ad ->
            mainHandler.post {
                showInterstitial(ad)
            }
        }
    }
}
