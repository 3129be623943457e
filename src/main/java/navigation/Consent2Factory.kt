package navigation

import app.log.ConsentLog
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import java.util.logging.Level

/**
 * Navigation of the ad preferences pages over the consent flow's navigator.
 */
internal class Consent2Factory(private val navigator: Navigator) {

    /**
     * Leaves the page for the one under it; without one the flow ends.
     */
    fun finish() {
        navigator.goBack()
    }

    /**
     * The purpose details page is not in the app, so this is logged and dropped.
     */
    fun openPurposeDetails(purpose: PurposeData) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.WARNING, "[Consent2Factory] no purpose details page, skip purpose ${purpose.id}")
        }
    }
}
