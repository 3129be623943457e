/*
 * Drives the Easy Options consent page, which it identifies as Options.Easy, and decides where its
 * positive action and back press lead.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import consentpages.ConsentRequestPage
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import consentnav.ConsentRequestNavigator
import resources.ResourceProvider
import tracking.ConsentLogger
import app.consent.ConsentManager

internal class ConsentEasyOptionsViewModel(
    navigator: ConsentRequestNavigator,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    resourceProvider: ResourceProvider
) : BaseConsentRequestViewModel(
    navigator,
    consentManager,
    consentLogger,
    resourceProvider
) {

    override val page: ConsentRequestPage = ConsentRequestPage.Options.Easy

    override fun positiveActionClicked() {
        // When the navigator is ready, this leads to the Easy consent page; a click while
        // isNavigatorReady is false is dropped, not queued.
        if (isNavigatorReady) {
            navigator.navigateTo(ConsentRequestPage.Consent.Easy)
        }
    }

    override fun onBackPressed() {
        // The same guard applies, so a back press that comes before the navigator is ready does
        // nothing.
        if (isNavigatorReady) {
            navigator.navigateBack()
        }
    }
}
