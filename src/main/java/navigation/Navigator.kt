/*
 * Declares the consent flow's navigation contract: opening screens, web pages and intents,
 * stepping back, clearing or unwinding history, and a Unit stream for flow-level signals.
 */
package navigation

import android.content.Intent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consentpages.ConsentRequestPage
import cyvotra.ConsentPage
import io.reactivex.subjects.PublishSubject

internal interface Navigator {

    fun openWebPage(title: String, url: String)

    fun openPage(page: ConsentPage)

    fun openPage(page: ConsentRequestPage)

    /**
     * Returns whether a step back took place.
     */
    fun goBack(): Boolean

    fun clear()

    fun openIntent(intent: Intent)

    fun getEvents(): PublishSubject<Unit>

    fun openStart()

    fun popToConsent()

    fun openAdPreferences()

    fun openPrivacySettings()

    fun openPurposeDetails(purposeData: PurposeData)

    /**
     * Shows the block-app screen in place of the flow's pages.
     */
    fun showBlocked()
}
