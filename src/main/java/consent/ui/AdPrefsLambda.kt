package consent.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.AdPrefsPresenter
import navigation.Consent2Factory

/**
 * Creates the view model factory of an ad preferences page, on the consent manager and the flow's
 * navigator.
 */
internal class AdPrefsLambda(
    private val self: ConsentFragmentFactory,
) : Function1<Fragment, ViewModelProvider.Factory> {
    override fun invoke(fragment: Fragment): ViewModelProvider.Factory {
        val consent = self.consent
        return AdPrefsPresenter(consent.consentManager, Consent2Factory(consent.navigator)) {
            consent.consentManager.loadVendorList()
        }
    }
}
