package cyviza

import androidx.lifecycle.SavedStateHandle

import app.consent.ConsentManager
import app.log.ConsentLog
import consentnav.ConsentRequestNavigator
import cyvotra.ConsentRequestViewModel

import java.util.logging.Level

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import resources.ResourceProvider

import screen.CloseType

import tracking.ConsentLogger

internal class CyviZaViewModel(
    navigator: ConsentRequestNavigator,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManager,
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

        consentLogger.logAccept()
        consentManager.acceptAll()
    }

    /**
     * This shares the shown flag with refresh, so whichever runs first consumes it and the other
     * does nothing.
     */
    override fun onHidden() {
        if (!shown) return
        shown = false

        navigator.close(CloseType.DEFAULT)
    }

    companion object {

        /**
         * The vendor count the consent manager keeps; when it keeps none yet, the vendor list is got
         * first, off the main thread (0 without a connection). The other partner sources (Google,
         * agap and analytics partners) are not in the app.
         */
        suspend fun calculateVendorCount(
            viewModel: CyviZaViewModel,
            consentManager: ConsentManager
        ): Int {
            val iabCount: Int = consentManager.vendorsCount
                ?: withContext(Dispatchers.IO) { consentManager.loadVendorList() }?.vendors?.size
                ?: 0

            // The message string is built only when logging is enabled.
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.FINE,
                    "Partners count: iab=$iabCount"
                )
            }
            return iabCount
        }
    }
}
