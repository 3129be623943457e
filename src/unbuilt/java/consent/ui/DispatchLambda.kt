package consent.ui

import adslogging.AdsEventLogger
import adsrouting.AdsRouter
import androidx.fragment.app.Fragment
import cyviza.CyviZaViewModelFactory

/**
 * Creates the [CyviZaViewModelFactory] for the given fragment.
 */
internal class DispatchLambda(
    private val self: ConsentFragmentFactory,
) : Function1<Fragment, CyviZaViewModelFactory> {
    override fun invoke(fragment: Fragment): CyviZaViewModelFactory {
        // Reads consent on every call, so each fragment gets its own router, logger and view model
        // factory.
        val consent = self.consent
        return CyviZaViewModelFactory(
            fragment,
            AdsRouter(consent.navigator),
            consent.core.consentManager,
            AdsEventLogger(consent.consentWriters(), self.settings),
            consent.core.dispatchingProvider
        )
    }
}
