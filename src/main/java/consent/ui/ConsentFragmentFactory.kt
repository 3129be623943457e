package consent.ui

import adsrouting.AdsRouter
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.lorrafen.analytics.Analytics
import com.lorrafen.consent2.Consent
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsViewModelFactory
import cyviza.CyviZaFragment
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

            ConsentEasyOptionsFragment::class.java.name -> {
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
                // Any other name needs a public no-argument constructor, otherwise instantiation
                // fails.
                super.instantiate(classLoader, className)
            }
        }
    }
}
