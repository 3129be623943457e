/*
 * Builds the consent screens' fragments, which take constructor arguments and so cannot come from
 * the default reflection path. The fragment manager hands instantiate a class name, which is
 * matched against each known fragment's fully qualified name. The chosen branch wires dependencies
 * from the shared Consent object, analytics and context, and names that match nothing fall back to
 * the default factory.
 */
package consent.ui

import adsrouting.AdsRouter
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.cleanup.BlockDataSource
import app.cleanup.SyncUseCase
import app.consent.block.BlockAppFragment
import app.consent.block.BlockAppViewModelFactory
import app.consent.block.Variant
import app.ui.listeners.AdPrefsFragment
import browser.WebFragment
import com.lorrafen.analytics.Analytics
import com.lorrafen.consent2.Consent
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposesFragment
import com.lorrafen.consent2.ui.animation.AnimationsHelper
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsViewModelFactory
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsNavigator
import cyviza.CyviZaFragment
import navigation.BlockAppNavigator
import navigation.Consent2Factory
import purposedetails.PurposeDetailsFragment
import session.SessionTracker
import tracking.ConsentLogger
import tracking.EventSender

internal class ConsentFragmentFactory(
    val context: Context,
    val activityManager: ActivityManager?,
    val consent: Consent,
    val analytics: Analytics,
    val sessionTracker: SessionTracker
) : FragmentFactory() {

    /**
     * Called both for a first creation and when the fragment manager restores fragments, so every
     * branch must produce a fully wired instance from the factory's fields alone.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            // DispatchLambda keeps a reference to this factory and reads its consent and analytics
            // later, when the fragment asks for its view model factory.
            CyviZaFragment::class.java.name -> {
                CyviZaFragment(DispatchLambda(this))
            }

            AdPrefsFragment::class.java.name -> {
                AdPrefsFragment(AdPrefsLambda(this))
            }

            PurposesFragment::class.java.name -> {
                PurposesFragment(AdPrefsLambda(this))
            }

            PurposeDetailsFragment::class.java.name -> {
                PurposeDetailsFragment(Consent2Factory(consent.navigator))
            }

            WebFragment::class.java.name -> {
                WebFragment(PrivacySettingsNavigator(consent.navigator))
            }

            PrivacySettingsFragment::class.java.name -> {
                PrivacySettingsFragment(PrivacySettingsLambda(this), AnimationsHelper(context))
            }

            BlockAppFragment::class.java.name -> {
                // One BlockDataSource per fragment instance is shared by the view model factory
                // and, through its repository, by SyncUseCase, so both act on the same data.
                val dataSource = BlockDataSource()
                BlockAppFragment(
                    BlockAppViewModelFactory(
                        consent.resourceProvider,
                        Variant.AGATE,
                        BlockAppNavigator(consent.navigator, consent.consentManager),
                        dataSource,
                        SyncUseCase(dataSource.repository)
                    )
                )
            }

            ConsentEasyOptionsFragment::class.java.name -> {
                // The lambda runs only when the fragment supplies itself, and passes the same
                // arguments that DispatchLambda gives CyviZaViewModelFactory.
                ConsentEasyOptionsFragment { fragment ->
                    ConsentEasyOptionsViewModelFactory(
                        fragment,
                        AdsRouter(consent.navigator),
                        consent.consentManager,
                        ConsentLogger(EventSender(analytics)),
                        consent.resourceProvider
                    )
                }
            }

            else -> {
                // The default factory uses the class's no-argument constructor, so any fragment
                // needing arguments must get its own branch above.
                super.instantiate(classLoader, className)
            }
        }
    }
}
