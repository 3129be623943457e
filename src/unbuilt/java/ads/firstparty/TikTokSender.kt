/*
 * Turns eligible impressions into ad revenue events and sends them through the TikTok business SDK
 * when the controller reports tracking ready. createSecondaryEvent returns null when tracking is
 * not ready, or when the impression is neither an AdUnit nor from an AppLovin pre-bid or post-bid
 * source. The primary event stays the inherited null. sendEvent copies the bundle params into a
 * JSONObject and checks readiness again before tracking.
 */
package ads.firstparty

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTAdRevenueEvent
import org.json.JSONObject
import firstpartyevent.EventBundle
import mediation.AdUnit
import tiktok.TikTokBusinessController
import firstpartylog.LogHolder
import impression.ImpressionData2
import impression.ImpressionSource
import java.util.logging.Level

internal class TikTokSender(
    private val context: Context,
    private val tracker: TikTokBusinessController,
) : BaseFirstPartyDataSender() {
    override fun sendEvent(event: EventBundle) {
        val bundle = JSONObject()
        event.params().keySet().forEach {
            bundle.put(it, event.params()[it])
        }

        val tikTokEvent = TTAdRevenueEvent.newBuilder(bundle as JSONObject?).build()
        // Checked again at send time, so an event created while ready is still dropped, with a log
        // line, if the tracker is not ready now.
        if (!tracker.isTrackingReady()) {
            if (LogHolder.log.enabled) {
                LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] [TikTokBusiness] skip event: tracking is not allowed")
            }

            return
        }

        TikTokBusinessSdk.trackTTEvent(tikTokEvent)
    }

    override fun createSecondaryEvent(
        format: AdType,
        impressionData: ImpressionData2,
        placement: String
    ): EventBundle? {
        if (!tracker.isTrackingReady()) {
            return null
        } else if (impressionData !is AdUnit &&
            impressionData.source() != ImpressionSource.ApplovinIntegrationPreBid &&
            impressionData.source() != ImpressionSource.ApplovinIntegrationPostBid
        ) {
            return null
        }

        val bundle = EventBundle(AdNetwork.TikTok)

        with(bundle.bundle) {
            putDouble("revenue", impressionData.revenue() / 1000)
            putString("country_code", AppLovinSdk.getInstance(context).configuration.countryCode)
            // The AdUnit's own network name is preferred, falling back to the impression's network
            // name.
            putString(
                "network_name",
                (impressionData as? AdUnit)?.networkName() ?: impressionData.network.networkName
            )
            ((impressionData as? AdUnit)?.adUnitId
                ?: impressionData.networkAdUnitId())
                ?.let {
                    // Reached only when the AdUnit id or, failing that, networkAdUnitId() is
                    // non-null.
                    putString("ad_unit_id", it)
                }
            putString(
                "ad_format",
                when (format) {
                    // Formats map to fixed labels, and interstitial is sent as INTER.
                    AdType.BANNER -> "BANNER"
                    AdType.INTERSTITIAL -> "INTER"
                    AdType.REWARDED -> "REWARDED"
                }
            )
            putString("placement", placement)
            impressionData.networkPlacement?.let {
                putString(
                    "network_placement",
                    it
                )
            }
            putString("device_ad_mediation_platform", "applovin_max_sdk")
        }
        return bundle
    }
}
