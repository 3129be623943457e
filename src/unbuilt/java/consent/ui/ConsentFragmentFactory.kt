package consent.ui

import adprefs.AdPrefsSource
import adprefs.cache.AdPrefsCache
import android.app.ActivityManager
import android.content.Context
import androidx.compose.foundation.text.a4_2
import androidx.compose.foundation.text.selection.g1_2
import androidx.compose.foundation.text.selection.h1
import androidx.compose.material.v8_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.b1_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.consent.block.BlockAppFragment
import app.ui.listeners.AdPrefsFragment
import app.ui.listeners.FactoryLambda
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import config.Settings
import consent.partners.PartnersDependencies
import cyviza.CyviZaFragment
import intro.IntroFragment
import introrouting.IntroRouter
import notice.NoticeFragment
import options.OptionsFragment
import partners.PartnersRepository
import partnersrouting.ZeroBackRouter
import screen.ScreenHelper
import sdk.Consent
import summary.SummaryFragment
import terms.TermsFragment
import welcome.WelcomeFragment

internal class ConsentFragmentFactory(
    val context: Context,
    val activityManager: ActivityManager,
    val consent: Consent,
    val settings: Settings,
    val adPrefsSource: AdPrefsSource,
    val adPrefsCache: AdPrefsCache
) : FragmentFactory() {

    /**
     * Built once per factory and shared by every PartnersFragment it creates, while routers are
     * built anew for each fragment.
     */
    val partnersRepo: PartnersRepository = PartnersRepository(
        consent.consentWriters(),
        settings
    )

    /**
     * Fragments here take constructor arguments, so the system must recreate them through this
     * factory after process death.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matches the exact class name; subclasses and unlisted fragments fall through to the
        // default instantiation.
        return when (className) {
            CyviZaFragment::class.java.name -> {
                CyviZaFragment(DispatchLambda(this))
            }

            WelcomeFragment::class.java.name -> {
                WelcomeFragment(FactoryLambda(this, 1))
            }

            TermsFragment::class.java.name -> {
                TermsFragment(
                    a1_2(this, 1)
                )
            }

            IntroFragment::class.java.name -> {
                // A new router and a new ScreenHelper are created on every call; none of them are
                // shared between fragments.
                IntroFragment(
                    IntroRouter(consent.navigator),
                    consent.core.dispatchingProvider,
                    ScreenHelper(context)
                )
            }

            OptionsFragment::class.java.name -> {
                OptionsFragment(
                    a4_2(this, 3),
                    ScreenHelper(context)
                )
            }

            AdPrefsFragment::class.java.name -> {
                AdPrefsFragment(
                    b1_2(this, 1)
                )
            }

            NoticeFragment::class.java.name -> {
                NoticeFragment(
                    v8_2(this, 2)
                )
            }

            PartnersFragment::class.java.name -> {
                PartnersFragment(
                    PartnersDependencies(
                        ZeroBackRouter(consent.navigator),
                        consent.core.dispatchingProvider,
                        partnersRepo,
                        adPrefsCache
                    )
                )
            }

            BlockAppFragment::class.java.name -> {
                BlockAppFragment(g1_2(this, 3))
            }

            SummaryFragment::class.java.name -> {
                SummaryFragment(
                    h1(this, 1)
                )
            }

            else -> {
                // Any other name needs a public no-argument constructor, otherwise instantiation
                // fails.
                super.instantiate(classLoader, className)
            }
        }
    }
}
