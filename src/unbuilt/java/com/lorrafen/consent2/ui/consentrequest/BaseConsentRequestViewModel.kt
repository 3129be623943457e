package com.lorrafen.consent2.ui.consentrequest

import androidx.annotation.CallSuper
import androidx.lifecycle.viewModelScope
import c9.ConsentRequestPage
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import e9.a_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import w7.ConsentState
import w7.e_2

/**
 * The base [BaseConsentViewModel] implementation that can be used for the consent screen.
 * It is responsible for managing all [BaseConsentRequestFragment] events
 * as well as forwarding some actions to the consent manager.
 */
internal abstract class BaseConsentRequestViewModel(
    navigator: a_2,
    val consentManager: e_2,
    val consentLogger: d9.a_2,
    private val resourceProvider: m9.a_2,
) : BaseConsentViewModel<a_2>(navigator) {

    abstract val page: ConsentRequestPage

    init {
        // States are collected for the lifetime of viewModelScope.
        viewModelScope.launch {
            consentManager.b().asFlow().collect { processConsentRequestStateChange(it) }
        }
    }

    override fun onBackPressed() {
        // Back press is not handled for consent request page.
    }

    /**
     * Called on positive action.
     */
    abstract fun positiveActionClicked()

    /**
     * Called when user clicks on a link.
     */
    fun actionClicked(url: String) {
        when (val action = LinkAction.a(url)) {
            is LinkAction.UrlAction ->
                if (isNavigatorReady) {
                    // The flag is cleared before navigating, so further link taps are ignored
                    // while it stays false.
                    isNavigatorReady = false
                    consentLogger.g(action.url, page.loggingKey)
                    navigator.b(
                        title = resourceProvider.getString(action.titleResId),
                        url = action.url
                    )
                }

            is LinkAction.ScreenAction ->
                if (action == LinkAction.ScreenAction.open_option_screen) {
                    // Opening the options screen does not clear the flag.
                    if (isNavigatorReady) {
                        navigator.c(ConsentRequestPage.Options)
                    }
                }
            else -> j8.a_2.c
        }
    }

    /**
     * Called when user clicks on a message Action.
     */
    open fun messageActionClicked() {
        // Nothing by default
    }

    override fun onNavigationClick() {
        // Navigation clicks reuse back-press handling, which does nothing here unless a subclass
        // overrides it.
        onBackPressed()
    }

    /**
     * Overrides must call super, or FINISH no longer closes the screen.
     */
    @CallSuper
    open fun processConsentRequestStateChange(state: ConsentState) {
        if (state == ConsentState.FINISH) {
            isNavigatorReady = true
            // The flag is forced true just above, so FINISH always closes the screen, even after a
            // link navigation cleared it.
            if (isNavigatorReady) {
                isNavigatorReady = false
                navigator.close()
            }
        }
    }
}
