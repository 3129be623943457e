/*
 * Builds the CyviZa consent view model and fills its page once the vendor count is known. create
 * makes a single-use CyviZaViewModel from the held navigator, resources, consent manager and
 * logger plus the SavedStateHandle. It then starts a coroutine in that model's own scope, which
 * gets the vendor count and posts a CyviZaPage holding it as text. Any other requested class
 * throws.
 */
package cyviza

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.consent.ConsentManager

import consentnav.ConsentRequestNavigator

import cyvotra.ConsentPage

import kotlinx.coroutines.launch

import resources.ResourceProvider

import tracking.ConsentLogger

internal class CyviZaViewModelFactory(
    owner: Fragment,
    private val navigator: ConsentRequestNavigator,
    consentManager: ConsentManager,
    private val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider,
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Held as ConsentManager, the type that the view model and calculateVendorCount take.
     */
    private val consentManager: ConsentManager = consentManager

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
                // viewModelScope runs on the main dispatcher, so setting stateLiveData.value here
                // is allowed; the page stays unset until the count returns, and the job is
                // cancelled if the model is cleared first.
                viewModelScope.launch {
                    val vendorsLinkConsent = CyviZaViewModel.calculateVendorCount(
                        viewModel = this@apply,
                        consentManager = this@CyviZaViewModelFactory.consentManager
                    )
                    // The count becomes the page's only argument as text, e.g. 42 gives
                    // listOf("42").
                    stateLiveData.value = ConsentPage.CyviZaPage(
                        listOf(vendorsLinkConsent.toString())
                    )
                }
            }
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
