/*
 * Sends per-format impression, show and bid-price signals plus a ua type to the InMobi SDK as
 * publisher signals. sendSignals clears resetCalled before pushing, so a following resetOnce calls
 * resetSignals once to clear them. buildSignals reads every value from the SignalSource at call
 * time.
 */
package ads.firstparty

import com.lorrafen.ads.AdType
import com.inmobi.sdk.InMobiSdk
import signals.SignalSource
import firstpartylog.LogHolder
import java.util.Locale
import java.util.logging.Level

/**
 * InMobi impl. of [SignalSender].
 */
internal class InMobiSignalSender(
    private val signalData: SignalSource,
) : BaseSignalSender() {

    override fun sendSignals() {
        // Re-arms the reset so the signals pushed now can be cleared once by resetOnce.
        resetCalled.set(false)
        val signals = signalsAsMap()

        if (LogHolder.log.enabled) {
            LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] SET Publisher signals for INMOBI $signals")
        }

        InMobiSdk.PublisherSignals.putPublisherSignals(signals)
    }

    override fun resetSignals() {
        if (LogHolder.log.enabled) {
            LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] RESET Publisher signals for INMOBI")
        }

        InMobiSdk.PublisherSignals.resetPublisherSignals()
    }

    override fun buildSignals(): Set<TypedKey<String, Any?>> {
        // listed networks use the override ua type when one is set
        var uaType = signalData.defaultUaType
        val network = signalData.adInfo.network
        if (network != null) {
            // Example: network "ABC" is checked as "abc"; if that is in overrideNetworks and
            // overrideUaType is non-null, ua_type takes the override, otherwise defaultUaType
            // stays.
            val overrideUaType = if (signalData.overrideNetworks.contains(network.lowercase(Locale.ROOT))) {
                signalData.overrideUaType
            } else {
                uaType
            }
            // A null override never replaces the default.
            if (overrideUaType != null) {
                uaType = overrideUaType
            }
        }

        // The keys are distinct, so all thirteen entries survive the key-only equality of
        // TypedKey; bid prices are requested with arguments 10 and 5 for each format.
        return setOf(
            TypedKey("i_dep_ban", signalData.impressionCount(AdType.BANNER)),
            TypedKey("i_dep_int", signalData.impressionCount(AdType.INTERSTITIAL)),
            TypedKey("i_dep_rew", signalData.impressionCount(AdType.REWARDED)),
            TypedKey("s_dep_ban", signalData.showCount(AdType.BANNER)),
            TypedKey("s_dep_int", signalData.showCount(AdType.INTERSTITIAL)),
            TypedKey("s_dep_rew", signalData.showCount(AdType.REWARDED)),
            TypedKey("ua_type", uaType),
            TypedKey("abp_10_ban", signalData.bidPrice(AdType.BANNER, 10)),
            TypedKey("abp_5_ban", signalData.bidPrice(AdType.BANNER, 5)),
            TypedKey("abp_10_int", signalData.bidPrice(AdType.INTERSTITIAL, 10)),
            TypedKey("abp_5_int", signalData.bidPrice(AdType.INTERSTITIAL, 5)),
            TypedKey("abp_10_rew", signalData.bidPrice(AdType.REWARDED, 10)),
            TypedKey("abp_5_rew", signalData.bidPrice(AdType.REWARDED, 5))
        )
    }
}
