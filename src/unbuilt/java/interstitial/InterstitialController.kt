/*
 * Runs one interstitial bid round per call. It prepares the base controller, bundles the filtered
 * providers, builds a bidder and its params, bids, and then hands the outcome to complete().
 * Config values such as floor, timeout and retries are read after prepare() on each call.
 */
package interstitial

import android.app.Activity
import com.lorrafen.ads.AdType
import ads.loadcycle.LoadCycleProperties
import mediation.BaseController
import adrequest.InterstitialRequest
import floorprice.FloorPrice
import bidding.ProvidersBundle
import results.LoadFailure
import adconfig.AdConfig
import adentry.AdNetworkEntry
import impression.ImpressionId

class InterstitialController(
    override val adNetwork: AdNetworkEntry,
    loadCycle: LoadCycleProperties,
    request: InterstitialRequest,
    providers: ConsentFilteredProviders,
    initialConfig: AdConfig,
) : BaseController<LoadFailure, InterstitialBidParams, InterstitialAdUnit>(
    adType = AdType.INTERSTITIAL,
    request = request,
    providers = providers,
    initialConfig = initialConfig,
    loadCycle = loadCycle,
) {

    suspend fun requestBid(
        activity: Activity,
        impressionId: ImpressionId,
        floorPrice: FloorPrice?,
        allowLoad: Boolean
    ): Any? {
        // Runs ahead of createBidder() and every read of config below.
        prepare()

        // The same bundle goes to the bidder and to complete(), so both use one provider set.
        val adProviders = ProvidersBundle(
            adType = adType,
            providers = providers.providers,
        )

        val bidder = createBidder()
        // params.minPrice takes config.floor, while bid() gets the caller's floorPrice. For
        // example, with a floor of 0.5 and a null floorPrice, the params carry 0.5 and bid() gets
        // null.
        val params = InterstitialBidParams(
            activity = activity,
            impressionId = impressionId,
            minPrice = config.floor
        )

        val result = bidder.bid(
            config = config,
            impressionId = impressionId,
            providers = adProviders,
            minPrice = floorPrice,
            allowLoad = allowLoad,
            params = params,
            timeout = config.timeout,
            retries = config.retries,
        )

        return complete(
            impressionId = impressionId,
            providers = adProviders,
            result = result
        )
    }
}
