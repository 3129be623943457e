/*
 * Runs one vendor-list refresh attempt for the provider. It returns early when the app is blocked,
 * when the region is outside the EU with both GDPR and privacy consent UNKNOWN and force is false,
 * or when the stored list is current. It takes refreshGuard only after these checks, so skipped
 * calls never hold it; if another refresh already holds it, the caller gets awaitCompletion
 * instead. A started refresh builds a request for the region's required version in the current
 * locale, with VendorListResultHandler in its chain.
 */
package vendorlist

import appblock.AppBlockUtils
import consentlog.ConsentLog
import gdpr.GdprConsentState
import locale.LocaleUtils
import privacy.PrivacyConsentState
import region.Region
import java.util.concurrent.Callable
import java.util.logging.Level

class VendorListRefresher(
    val provider: VendorListProviderImpl,
    val force: Boolean,
) : Callable<Any?> {

    override fun call(): Any? = with(provider) {
        val blockManager = this.blockManager
        val refreshGuard = this.refreshGuard
        val regionInfo = this.regionInfo

        if (AppBlockUtils.isBlocked(blockManager.state.value.status)) {
            val log = ConsentLog.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[VendorList] app is blocked, skipped")
            }
            return@with c30.e_2.b
        }

        val isGdprUnknownOutsideEu = regionInfo.getRegion() != Region.EU &&
            gdprConsentSettings.getState().get() == GdprConsentState.UNKNOWN
        val isPrivacyUnknown = privacyConsentSettings.getState().get() == PrivacyConsentState.UNKNOWN

        // Example: region US with both states UNKNOWN skips unless force is true; in the EU this
        // check never skips.
        if (isGdprUnknownOutsideEu && isPrivacyUnknown && !force) {
            val log = ConsentLog.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[VendorList] vendor list is not needed, ad prefs won't be shown, skipped")
            }
            return@with c30.e_2.b
        }

        // Even a forced call stops here when isUpToDate holds.
        if (isUpToDate) {
            val log = ConsentLog.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[VendorList] vendor list is already updated, skipped")
            }
            return@with c30.e_2.b
        }

        if (!refreshGuard.inProgress.compareAndSet(false, true)) {
            val log = ConsentLog.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[VendorList] Refresh already in progress, skipped")
            }
            return@with refreshGuard.awaitCompletion()
        }

        val log = ConsentLog.log
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[VendorList] refresh started")
        }

        // The locale is read once and given to both the request and VendorListResultHandler, so
        // both see the same value.
        val locale = LocaleUtils.getLocale(context)
        val repository = vendorListRepository
        val version = regionInfo.requiredVendorListVersion()
        val request = VendorListRequest(repository, locale, version)
        val loaded = g30.a_2(request).c(o30.a_2.c)
        val mapped = g30.h(loaded, androidx.compose.foundation.lazy.grid.h0_2(this, 1))
        val handled = g30.d(mapped, VendorListResultHandler(0, this, locale))
        val guarded = g30.c_2(handled, androidx.compose.runtime.snapshots.m(this, 1))
        c30.g_2(guarded)
    }
}
