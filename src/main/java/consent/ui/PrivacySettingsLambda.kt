/*
 * Builds the view model factory for the privacy settings page, which loads a web page whose URL is
 * a string resource. Consent parts come from the shared ConsentFragmentFactory, and the fragment
 * argument is not used. The factory's one initializer wires the identification, region, logging,
 * cleanup and navigation helpers into PrivacySettingsViewModel. The page's support action goes to
 * openSupport, which opens a mail composer through the consent navigator.
 */
package consent.ui

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cleanup.ApplicationCleanupManager
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsNavigator
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsViewModel
import com.lorrafen.identification.IdentificationApi
import com.unity3d.player.R
import region.RegionInfoProvider
import tracking.EventLogger
import tracking.EventSender

/**
 * Creates the view model factory of the privacy settings page, which loads the privacy centre.
 */
internal class PrivacySettingsLambda(
    private val self: ConsentFragmentFactory,
) : (Fragment) -> ViewModelProvider.Factory {

    /**
     * Each call makes a new factory, and consent and context are read right here; self.analytics
     * is read later, when the provider first runs the initializer.
     */
    override fun invoke(fragment: Fragment): ViewModelProvider.Factory {
        val consent = self.consent
        val context = self.context
        return viewModelFactory {
            initializer {
                PrivacySettingsViewModel(
                    url = context.getString(R.string.eb_consent_privacy_settings_url),
                    identification = IdentificationApi(context),
                    consentManager = consent.consentManager,
                    appliesProvider = RegionInfoProvider(context),
                    openSupportAction = ::openSupport,
                    logger = EventLogger(EventSender(self.analytics)),
                    resourceProvider = consent.resourceProvider,
                    applicationCleanupManager = ApplicationCleanupManager(context),
                    navigator = PrivacySettingsNavigator(consent.navigator)
                )
            }
        }
    }

    /**
     * Support is written to by mail: the app has no support screen of its own.
     */
    private fun openSupport() {
        // The subject is the app's label as the package manager loads it, so a mail names the app
        // it came from.
        val subject = self.context.applicationInfo.loadLabel(self.context.packageManager).toString()
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle mail links, and
        // leaves the recipient empty for the person to fill in.
        self.consent.navigator.openIntent(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject)
        )
    }
}
