package consentnav

import com.lorrafen.consent2.ui.base.navigation.BaseConsentNavigator
import consentpages.ConsentRequestPage
import screen.CloseType

/**
 * Navigation of a consent request page.
 */
interface ConsentRequestNavigator : BaseConsentNavigator {

    /**
     * Closes the page once the person has answered it.
     */
    fun close(type: CloseType = CloseType.DEFAULT)

    fun openWebPage(title: String, url: String)

    fun navigateTo(page: ConsentRequestPage)

    fun openAdPreferences()
}
