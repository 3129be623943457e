package com.ironsource.adapters.ogury.interstitial

import com.ironsource.adapters.ogury.OguryAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.logger.IronLog
import com.ogury.ad.OguryAdError
import com.ogury.ad.OguryInterstitialAd
import com.ogury.ad.OguryInterstitialAdListener

/**
 * Forwards each Ogury interstitial callback to the mediation listener, one to one. The ad argument
 * is never read, so events are not matched to a particular ad instance.
 */
class OguryInterstitialListener(
    private val listener: InterstitialAdListener
) : OguryInterstitialAdListener {

    /**     This function is called when an ad error occurred when attempting to load or show an ad.
     *
     *      @param ad the ad instance that sent the event.
     *      @param error the error instance that is sent when an error occurred.
     *      @return [Unit]
     **/
    override fun onAdError(ad: OguryInterstitialAd, error: OguryAdError) {
        // Only LOAD_ERROR counts as a load failure. Every other error type, including any added
        // later, takes the else branch and is reported as a show failure.
        if (error.type == OguryAdError.Type.LOAD_ERROR) {
            IronLog.ADAPTER_CALLBACK.error(String.format("Failed to load, errorCode = %s, errorMessage = %s", error.code, error.message))
            // The load path also converts the Ogury code into a mediation error type. The show
            // path passes the raw code.
            listener.onAdLoadFailed(OguryAdapter.getLoadErrorType(error.code), error.code, error.message)
        } else {
            IronLog.ADAPTER_CALLBACK.error(String.format("Failed to show, errorCode = %s, errorMessage = %s", error.code, error.message))
            listener.onAdShowFailed(error.code, error.message)
        }
    }

    /**     This function is called when an ad finally leaves and overlay intercepting the users screen.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdClosed(ad: OguryInterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }

    /**     This function is called when an ad is displayed.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdImpression(ad: OguryInterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        // The mediation layer hears "opened" when Ogury records an impression.
        listener.onAdOpened()
    }

    /**     This function is called when an ad is loaded.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdLoaded(ad: OguryInterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdLoadSuccess()
    }

    /**     This function is called when the ad registers a click event.
     *
     *      @param ad the ad instance that sent the event.
     *      @return [Unit]
     **/
    override fun onAdClicked(ad: OguryInterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }
}
