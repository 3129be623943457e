package cyviza

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import consentmanager.ConsentManager
import app.consent.ConsentManagerComponent

import cyvotra.ConsentPage

import kotlinx.coroutines.launch

import navigation.ConsentNavigator

import resources.ResourceProvider

import tracking.ConsentLoggerImpl

/**
 * No default arguments are passed, so handles hold only the owner fragment's saved state.
 */
internal class CyviZaViewModelFactory(
    owner: Fragment,
    private val navigator: ConsentNavigator,
    consentManager: ConsentManager,
    private val consentLogger: ConsentLoggerImpl,
    private val resourceProvider: ResourceProvider,
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Held as ConsentManagerComponent, the type that the view model and calculateVendorCount take.
     */
    private val consentManager: ConsentManagerComponent = consentManager

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        @Suppress("UNCHECKED_CAST")
        return if (modelClass.isAssignableFrom(CyviZaViewModel::class.java)) {
            CyviZaViewModel(
                navigator = navigator,
                resourceProvider = resourceProvider,
                consentManager = consentManager,
                consentLogger = consentLogger,
                stateHandle = handle,
                singleUse = true
            ).apply {
                // The vendor count is computed asynchronously after creation, so page state is set
                // only once it completes. The job is cancelled with viewModelScope.
                viewModelScope.launch {
                    val vendorsLinkConsent = CyviZaViewModel.calculateVendorCount(
                        viewModel = this@apply,
                        consentManager = this@CyviZaViewModelFactory.consentManager
                    )
                    // The page receives the count as a single string entry.
                    stateLiveData.value = ConsentPage.AdsConsentPage(
                        listOf(vendorsLinkConsent.toString())
                    )
                }
            }
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
