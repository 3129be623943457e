/*
 * Mediates Smaato rewarded interstitials for the LevelPlay rewarded video unit. Bidding data is
 * delegated to the shared network adapter. A load checks adspaceID and serverData, builds request
 * params, then starts the Smaato load on the main thread with a listener that holds this adapter
 * weakly. The loaded ad is stored through setRewardedAd, and showAd, isAdAvailable and destroyAd
 * all read or clear that one field, so a load must complete before a show can succeed.
 */
package com.ironsource.adapters.smaato.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ironsource.adapters.smaato.SmaatoAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.smaato.sdk.rewarded.RewardedInterstitial
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseRewardedVideo
import java.lang.ref.WeakReference

class SmaatoRewardedAdapter(networkSettings: NetworkSettings) : LevelPlayBaseRewardedVideo<SmaatoAdapter>(networkSettings) {

    /**
     * Null until setRewardedAd stores an ad, and null again after destroyAd.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Bound to the main looper, so Smaato load and show calls run on the main thread whatever
     * thread calls in.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun collectBiddingData(
        adData: AdData?,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) {
        IronLog.ADAPTER_API.verbose()
        // A local copy lets the null check and the delegated call use the same value.
        val networkAdapter = networkAdapter
        if (networkAdapter == null) {
            IronLog.INTERNAL.error("adapter is not available")
            biddingDataCallback.onFailure("adapter is not available")
        } else {
            networkAdapter.collectBiddingData(context, biddingDataCallback)
        }
    }

    override fun loadAd(
        adData: AdData,
        context: Context,
        rewardedVideoAdListener: RewardedVideoAdListener
    ) {
        val adspaceID: String? = adData.getString("adspaceID")
        IronLog.ADAPTER_API.verbose(String.format("adspaceID = %s", adspaceID ?: ""))

        // A null or empty id fails with code 1002 before any request is made; missing serverData
        // gets the same code.
        if (adspaceID.isNullOrEmpty()) {
            val errorMessage = "Missing params - adspaceID"
            IronLog.INTERNAL.error(errorMessage)
            rewardedVideoAdListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                errorMessage
            )
            return
        }

        val serverData = adData.serverData
        if (serverData.isNullOrEmpty()) {
            val errorMessage = "Missing params - serverData"
            IronLog.INTERNAL.error(errorMessage)
            rewardedVideoAdListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1002,
                errorMessage
            )
            return
        }

        // A null result means params could not be built from serverData, reported with code 1000.
        val adRequestParams = SmaatoAdapter.getAdRequest(serverData)
        if (adRequestParams == null) {
            IronLog.INTERNAL.error("Error while creating Smaato AdRequestParams")
            rewardedVideoAdListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1000,
                "Error while creating Smaato AdRequestParams"
            )
            return
        }

        // The weak reference keeps pending Smaato callbacks from holding this adapter alive.
        val rewardedListener = SmaatoRewardedListener(rewardedVideoAdListener, WeakReference(this))
        // Posting makes the load asynchronous: the outcome reaches the caller only through the
        // listener.
        mainHandler.post {
            RewardedInterstitial.loadAd(adspaceID, rewardedListener, adRequestParams)
        }
    }

    override fun showAd(
        adData: AdData,
        activity: Activity,
        rewardedVideoAdListener: RewardedVideoAdListener
    ) {
        IronLog.ADAPTER_API.verbose()
        // Fails with 1001 when no ad is stored or the stored ad is not ready for presentation.
        if (!this.isAdAvailable(adData)) {
            rewardedVideoAdListener.onAdShowFailed(
                1001,
                "Ad is not available"
            )
            return
        }
        mainHandler.post {
            // If destroyAd runs before this posted block, the safe call shows nothing and reports
            // no failure.
            rewardedAd?.showAd()
        }
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        // A local copy allows the smart cast for the availability check.
        val rewardedAd = rewardedAd
        return rewardedAd != null && rewardedAd.isAvailableForPresentation
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        // Only drops the reference, so isAdAvailable returns false until another ad is stored.
        rewardedAd = null
    }

    internal fun setRewardedAd(ad: RewardedInterstitialAd) {
        this.rewardedAd = ad
    }
}
