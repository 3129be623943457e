package com.lorrafen.consent2.ui.base

import androidx.lifecycle.ViewModel
import com.lorrafen.consent2.ui.base.navigation.BaseConsentNavigator

/**
 * Base of the consent pages' view models, which navigate through [navigator].
 */
abstract class BaseConsentViewModel<N>(val navigator: N) : ViewModel() {

    /**
     * While true the page's actions may navigate; an action that navigates clears it, so that a
     * second tap does not navigate again. Each showing of the page sets it again.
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

    open fun onShown() {
    }

    /**
     * Back on the page goes back to the page before, when the page's navigator can.
     */
    open fun onBackPressed() {
        (navigator as? BaseConsentNavigator)?.navigateBack()
    }

    /**
     * The toolbar's navigation icon; it goes back by default.
     */
    open fun onNavigationClick() {
        onBackPressed()
    }
}
