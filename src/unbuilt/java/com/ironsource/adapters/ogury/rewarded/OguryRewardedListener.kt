package com.ironsource.adapters.ogury.rewarded

import com.ironsource.adapters.ogury.OguryAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.logger.IronLog
import com.ogury.ad.OguryAdError
import com.ogury.ad.OguryReward
import com.ogury.ad.OguryRewardedAd
import com.ogury.ad.OguryRewardedAdListener

/**
 * Forwards each Ogury rewarded callback to the mediation listener, one to one. The ad argument is
 * never read, so events are not matched to a particular ad instance.
 */
class OguryRewardedListener(
    private val listener: RewardedVideoAdListener
) : OguryRewardedAdListener {

    /**
     * The reward's contents are dropped. The mediation callback takes no arguments, so only the
     * fact of a reward is passed on.
     */
    override fun onAdRewarded(ad: OguryRewardedAd, reward: OguryReward) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdRewarded()
    }

    /**     This function is called when an ad is loaded.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdLoaded(ad: OguryRewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdLoadSuccess()
    }

    /**     This function is called when the ad is closed.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdClosed(ad: OguryRewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    /**     This function is called when an ad is displayed.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdImpression(ad: OguryRewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The mediation layer hears "opened" when Ogury records an impression.
        listener.onAdOpened()
    }

    /**     This function is called when an ad error occurred when attempting to load or show an ad.
     *
     *      @param ad the ad instance that sent the event.
     *      @param error the error instance that is sent when an error occurred.
     *      @return [Unit]
     **/
    override fun onAdError(ad: OguryRewardedAd, error: OguryAdError) {
        // Anything other than LOAD_ERROR falls to the show-failure branch, so a new error type
        // would surface as onAdShowFailed. Only load failures get a mediation error type from
        // OguryAdapter.getLoadErrorType.
        if(error.type == OguryAdError.Type.LOAD_ERROR) {
            IronLog.ADAPTER_CALLBACK
                .error(String.format("Failed to load, errorCode = %s, errorMessage = %s", error.code, error.message))
            listener.onAdLoadFailed(OguryAdapter.getLoadErrorType(error.code), error.code, error.message)
        } else {
            IronLog.ADAPTER_CALLBACK
                .error(String.format("Failed to show, errorCode = %s, errorMessage = %s", error.code, error.message))
            listener.onAdShowFailed(error.code, error.message)
        }
    }

    /**     This function is called when the ad registers a click event.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdClicked(ad: OguryRewardedAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }
}
