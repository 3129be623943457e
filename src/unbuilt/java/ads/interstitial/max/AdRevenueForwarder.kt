/*
 * Turns each paid-revenue callback from a MAX interstitial into an analytics record and sends it
 * through the loader's analytics wrapper.
 */
package ads.interstitial.max

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.lorrafen.ads.AdType
import counter.AttemptCounter
import max.MaxAdDataFactory
import max.toBundle
import request.AdRequest

internal class AdRevenueForwarder(
    private val loader: MainFloorsInterstitialMaxMediatorLoader,
    private val adInfo: AdRequest,
    private val loadTime: Long,
    private val loadResult: AttemptCounter,
    private val placement: String
) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        // The request, load time, attempt counter and ad unit were captured when the listener was
        // built, so each revenue event is tied to the load attempt that created the ad.
        val data = MaxAdDataFactory.create(
            ad = ad,
            adType = AdType.INTERSTITIAL,
            adInfo = adInfo,
            loadTimeMillis = loadTime,
            showTimestamp = -1L,
            loadResult = loadResult,
            placement = placement,
            parameters = ad.toBundle()
        )
        loader.analytics.send(data, null)
    }
}
