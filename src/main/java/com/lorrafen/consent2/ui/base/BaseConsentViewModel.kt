package com.lorrafen.consent2.ui.base

import androidx.lifecycle.ViewModel
import com.lorrafen.consent2.ui.base.navigation.BackNavigator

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
     * Called by the page each time it is shown; the navigator is attached again by then, so the
     * page's actions may navigate again.
     */
    fun onPageShown() {
        shown = true
        isNavigatorReady = true
        onShown()
    }

    /**
     * Back on the page: the flow goes back a page, when the page's navigator can.
     */
    open fun onBackPressed() {
        (navigator as? BackNavigator)?.goBack()
    }

    /**
     * The page's toolbar navigation button; it goes back by default.
     */
    open fun onNavigationClick() {
        onBackPressed()
    }

    open fun onShown() {
    }
}
