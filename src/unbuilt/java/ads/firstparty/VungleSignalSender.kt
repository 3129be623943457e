/*
 * Pushes revenue first party data to the Vungle SDK: a total earnings figure is set on its revenue
 * object, and the revenueOverDays results for 7 and 30 are written into its custom data as trimmed
 * strings. As in the other signal sender, sendSignals clears resetCalled so resetOnce can later
 * wipe all of it with clearAll.
 */
package ads.firstparty

import com.vungle.ads.VungleAds
import com.vungle.ads.fpd.Revenue
import signals.RevenueSource
import earnings.RevenueCalculator
import firstpartylog.LogHolder
import java.util.logging.Level

internal class VungleSignalSender(
    private val signalData: RevenueSource
) : BaseSignalSender() {

    override fun sendSignals() {
        resetCalled.set(false)

        val revenue: Revenue = VungleAds.firstPartyData.revenue
        val lastInterstitialRevenueMicro = RevenueCalculator.calculateRevenue(signalData.revenueInfo)
        // The provider's value is cast to Number, so a non-numeric value throws
        // ClassCastException.
        val totalRevenueMicro = (signalData.earningsProvider.get() as Number).toDouble()
        // Example: 500.0 from the calculator and 200.0 from the provider give 700.0, stored as a
        // Float.
        val total_earnings_usd = (lastInterstitialRevenueMicro + totalRevenueMicro).toFloat()

        if (LogHolder.log.enabled) {
            LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] LiftOff set param total_earnings_usd = $total_earnings_usd")
        }
        revenue.totalEarningsUsd = total_earnings_usd

        // custom data
        val signals = signalsAsMap()
        // Each value is stored through toString and trim, so a Float 12.5 becomes "12.5".
        signals.forEach { (key, value) ->
            VungleAds.firstPartyData.customData.put(key, value.toString().trim())
            if (LogHolder.log.enabled) {
                LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] LiftOff set param $key = $value")
            }
        }
    }

    override fun resetSignals() {
        VungleAds.firstPartyData.clearAll()

        if (LogHolder.log.enabled) {
            LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] RESET Publisher signals for LIFTOFF")
        }
    }

    override fun buildSignals(): Set<TypedKey<String, Any?>> {
        return buildSet {
            // A null result skips its key, so the custom data can hold zero, one or two of these
            // entries.
            signalData.revenueOverDays(7)?.let {
                add(TypedKey("17d_iaa_rev_x1000_total", it.toFloat()))
            }

            signalData.revenueOverDays(30)?.let {
                add(TypedKey("130d_iaa_rev_x1000_total", it.toFloat()))
            }
        }
    }
}
