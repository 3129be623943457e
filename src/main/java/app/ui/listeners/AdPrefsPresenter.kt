package app.ui.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consent.ConsentManager
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorList
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposesViewModel
import navigation.Consent2Factory

/**
 * Creates the view models of the ad preferences pages, on the consent manager, the pages'
 * navigation and the vendor list, which [vendorList] loads off the main thread.
 */
internal class AdPrefsPresenter(
    private val consentManager: ConsentManager,
    private val navigator: Consent2Factory,
    private val vendorList: () -> VendorList?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(AdPrefsViewModel::class.java) -> AdPrefsViewModel(navigator, consentManager, vendorList)
        modelClass.isAssignableFrom(PurposesViewModel::class.java) -> PurposesViewModel(navigator, consentManager, vendorList)
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
