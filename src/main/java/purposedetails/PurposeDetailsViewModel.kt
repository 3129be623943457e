package purposedetails

import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import navigation.Consent2Factory

/**
 * The purpose details page's view model: back leaves the page through the flow's navigator.
 */
internal class PurposeDetailsViewModel(navigator: Consent2Factory) : BaseConsentViewModel<Consent2Factory>(navigator) {

    override fun onBackPressed() {
        navigator.finish()
    }
}
