package cyviza

import androidx.lifecycle.SavedStateHandle

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

import app.consent.ConsentManagerComponent
import cyvotra.ConsentRequestViewModel

import java.util.logging.Level

import logging.ConsentLog

import navigation.Navigator

import resources.ResourceProvider

import screen.CloseType

import tracking.ConsentLogger

internal class CyviZaViewModel(
    navigator: Navigator,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManagerComponent,
    consentLogger: ConsentLogger,
    stateHandle: SavedStateHandle,
    singleUse: Boolean
) : ConsentRequestViewModel(
    navigator,
    resourceProvider,
    consentManager,
    consentLogger,
    stateHandle,
    singleUse
) {
    /**
     * The shown flag makes acceptance run once per showing; later calls return early until shown
     * is set again.
     */
    override fun refresh() {
        if (!shown) return
        shown = false

        logger.logAccept()
        consentManager.acceptConsent()
        consentManager.getGdprController().acceptAll()
    }

    /**
     * This shares the shown flag with refresh, so whichever runs first consumes it and the other
     * does nothing.
     */
    override fun onHidden() {
        if (!shown) return
        shown = false

        router.close(CloseType.DEFAULT)
    }

    companion object {

        /**
         * Sums vendor counts from four sources. Visible analytics entries are counted only when
         * analytics is available, otherwise they add zero.
         */
        suspend fun calculateVendorCount(
            viewModel: CyviZaViewModel,
            consentManager: ConsentManagerComponent
        ): Int {
            val iabCount: Int = consentManager.getGdprController().loadState()
            val boolCount: Int = consentManager.getGdprController().getVersion()

            val agapCount: Int = consentManager.getNetworkMonitor().agap.getPartnersCount()

            val analyticsCount: Int = if (consentManager.getStateManager().isAnalyticsAvailable()) {
                AnalyticsData.entries.count { it.isVisible }
            } else {
                0
            }

            val log = ConsentLog.log
            // The message string is built only when logging is enabled.
            if (log.enabled) {
                log.javaLogger.log(
                    Level.FINE,
                    "Partners count: iab=$iabCount, bool=$boolCount, agap=$agapCount, analytics=$analyticsCount"
                )
            }
            return iabCount + boolCount + agapCount + analyticsCount
        }
    }
}
