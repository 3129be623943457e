package com.lorrafen.consent2.ui.privacysettings

import android.content.Intent
import android.net.Uri
import com.lorrafen.consent2.ui.base.navigation.BaseConsentNavigator
import cyvotra.ConsentPage
import navigation.Navigator

/**
 * Navigation of the privacy settings page (and of the flow's web page) over the consent flow's
 * navigator.
 */
internal class PrivacySettingsNavigator(private val navigator: Navigator) : BaseConsentNavigator {

    fun openWebPage(title: String, url: String) {
        navigator.openWebPage(title, url)
    }

    /**
     * The GDPR consent settings: the ads consent page.
     */
    fun openConsentSettings() {
        navigator.openPage(ConsentPage.CyviZaPage())
    }

    /**
     * Opens the link outside the app, which is about to be cleaned up.
     */
    fun openBrowser(url: String) {
        navigator.openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun navigateBack() {
        navigator.goBack()
    }
}
