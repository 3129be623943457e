package com.lorrafen.consent2.ui.base

import androidx.lifecycle.ViewModel

/**
 * Base of the consent pages' view models, which navigate through [navigator].
 */
abstract class BaseConsentViewModel<N>(val navigator: N) : ViewModel() {

    /**
     * While true the page's actions may navigate; an action that navigates clears it, so that a
     * second tap does not navigate again.
     */
    var isNavigatorReady: Boolean = true

    /**
     * True from each showing of the page until the person acts on it.
     */
    var shown: Boolean = false

    /**
     * Called by the page each time it is shown.
     */
    fun onPageShown() {
        shown = true
        onShown()
    }

    open fun onShown() {
    }
}
