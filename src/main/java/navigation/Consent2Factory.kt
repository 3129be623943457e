package navigation

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData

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

    fun openPurposeDetails(purpose: PurposeData) {
        navigator.openPurposeDetails(purpose)
    }
}
