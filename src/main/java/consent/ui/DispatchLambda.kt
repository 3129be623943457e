/*
 * Function object that CyviZaFragment receives from ConsentFragmentFactory; each invoke makes a
 * new CyviZaViewModelFactory.
 */
package consent.ui

import adsrouting.AdsRouter
import androidx.fragment.app.Fragment
import cyviza.CyviZaViewModelFactory
import tracking.ConsentLogger
import tracking.EventSender

/**
 * Creates the [CyviZaViewModelFactory] for the given fragment.
 */
internal class DispatchLambda(
    private val self: ConsentFragmentFactory,
) : Function1<Fragment, CyviZaViewModelFactory> {
    override fun invoke(fragment: Fragment): CyviZaViewModelFactory {
        // Consent supplies the navigator, consent manager and resource provider, while the
        // logger's analytics comes from the factory itself.
        val consent = self.consent
        return CyviZaViewModelFactory(
            fragment,
            AdsRouter(consent.navigator),
            consent.consentManager,
            ConsentLogger(EventSender(self.analytics)),
            consent.resourceProvider
        )
    }
}
