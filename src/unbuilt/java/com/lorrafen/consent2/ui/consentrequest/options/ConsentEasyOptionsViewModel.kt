package com.lorrafen.consent2.ui.consentrequest.options

import consentpages.Page
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import consentnavigation.ConsentNavigator
import consentresources.ResourceProvider
import consentlogging.ConsentLogger
import consentmanagement.ConsentManager

internal class ConsentEasyOptionsViewModel(
    navigator: ConsentNavigator,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    resourceProvider: ResourceProvider
) : BaseConsentRequestViewModel(
    navigator,
    consentManager,
    consentLogger,
    resourceProvider
) {

    override val page: Page = Page.Options.Easy

    override fun positiveActionClicked() {
        // Clicks are dropped silently until the navigator is ready, so an early tap does nothing.
        if (isNavigatorReady) {
            navigator.navigateTo(Page.Consent.Easy)
        }
    }

    override fun onBackPressed() {
        // Back presses are likewise ignored while the navigator is not ready.
        if (isNavigatorReady) {
            navigator.navigateBack()
        }
    }
}
