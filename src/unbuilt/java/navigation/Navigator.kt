package navigation

import android.content.Intent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import cyvotra.ConsentPage
import p30.d
import routing.AdPrefsMode
import routing.PrivacyMode

interface Navigator {

    fun openWebPage(title: String, url: String)

    fun openPage(page: ConsentPage)

    /**
     * Returns true only when a screen was popped; false means there is no earlier screen.
     */
    fun goBack(): Boolean

    fun clear()

    fun openAdPreferences(mode: AdPrefsMode)

    fun openIntent(intent: Intent)

    /**
     * Emits once the flow has no screen left to return to.
     */
    fun getEvents(): d<Unit>

    fun openStart()

    fun showBlocked()

    fun openConsentSettings()

    fun openPrivacySettings(mode: PrivacyMode)

    fun openPurposeDetails(purposeData: PurposeData)

    fun popToConsent()

    fun openPartners()
}
