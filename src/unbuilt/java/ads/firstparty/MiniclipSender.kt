/*
 * Builds ad revenue events with event id 10002 for the primary and 10001 for the secondary event,
 * both filled with the same impression fields, and uploads an event's non-null params as a map
 * through the imported ad SDK's uploadInformation.
 */
package ads.firstparty

import com.adsurge.adn.managers.AdSurgeAdSdk
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import firstpartyevent.EventBundle
import mediation.AdUnit
import impression.ImpressionData2

internal class MiniclipSender : BaseFirstPartyDataSender() {
    override fun createPrimaryEvent(
        format: AdType,
        impressionData: ImpressionData2,
        placement: String
    ): EventBundle? {
        val bundle = EventBundle(AdNetwork.Miniclip)
        bundle.bundle.putInt("event_id", 10002)
        fillEventParams(bundle, format, impressionData)
        return bundle
    }

    override fun sendEvent(event: EventBundle) {
        // Keys whose value is null are dropped by mapNotNull before the map is built.
        AdSurgeAdSdk.getInstance().uploadInformation(
            event.params().keySet().mapNotNull {
                event.params()[it]?.let { value -> it to value }
            }.toMap()
        )
    }

    override fun createSecondaryEvent(
        format: AdType,
        impressionData: ImpressionData2,
        placement: String
    ): EventBundle? {
        val bundle = EventBundle(AdNetwork.Miniclip)
        bundle.bundle.putInt("event_id", 10001)
        fillEventParams(bundle, format, impressionData)
        return bundle
    }

    fun fillEventParams(
        bundle: EventBundle,
        format: AdType,
        impressionData: ImpressionData2
    ) {
        // The when has no else branch, so it compiles only while it covers every AdType value.
        val adScene = when (format) {
            AdType.BANNER -> "Banner"
            AdType.INTERSTITIAL -> "Interstitial"
            AdType.REWARDED -> "RewardedVideo"
        }
        // ad_unit_id is written only when the impression is an AdUnit with a non-null id.
        val adUnitId = (impressionData as? AdUnit)?.adUnitId
        with(bundle.bundle) {
            putString("trace_id", impressionData.id.id)
            putLong("timestamp", System.currentTimeMillis())
            putString("ad_scene", adScene)
            adUnitId?.let { putString("ad_unit_id", it) }
            putString("placement_id", impressionData.networkPlacement)
            putString("adn_name", impressionData.network.networkName)
            // Example: a revenue() of 2500 is stored as 2.5.
            putDouble("revenue", impressionData.revenue() / 1000.0)
        }
    }
}
