package adsrouting

import consentnav.ConsentRequestNavigator
import consentpages.ConsentRequestPage
import navigation.Navigator
import screen.CloseType

/**
 * Navigation of the consent request pages (the ads consent page and the options page) over the
 * consent flow's navigator: closing a page leaves the consent screens, which ends the flow unless
 * it was opened from another screen.
 */
internal class AdsRouter(private val navigator: Navigator) : ConsentRequestNavigator {

    override fun close(type: CloseType) {
        navigator.popToConsent()
    }

    override fun openWebPage(title: String, url: String) {
        navigator.openWebPage(title, url)
    }

    override fun navigateTo(page: ConsentRequestPage) {
        navigator.openPage(page)
    }

    override fun openAdPreferences() {
        navigator.openAdPreferences()
    }

    override fun navigateBack() {
        navigator.goBack()
    }
}
