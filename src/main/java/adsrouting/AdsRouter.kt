package adsrouting

import consentnav.ConsentRequestNavigator
import navigation.Navigator
import screen.CloseType

/**
 * Navigation of the ads consent page over the consent flow's navigator: closing the page leaves
 * the consent screens, which ends the flow unless it was opened from another screen.
 */
internal class AdsRouter(private val navigator: Navigator) : ConsentRequestNavigator {

    override fun close(type: CloseType) {
        navigator.popToConsent()
    }
}
