package com.lorrafen.consent2.ui.consentrequest

import androidx.annotation.CallSuper
import androidx.lifecycle.viewModelScope
import app.consent.ConsentFlowResult
import app.consent.ConsentManager
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consentnav.ConsentRequestNavigator
import consentpages.ConsentRequestPage
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import resources.ResourceProvider
import tracking.ConsentLogger

/**
 * The base [BaseConsentViewModel] implementation that can be used for the consent screen.
 * It is responsible for managing all [BaseConsentRequestFragment] events
 * as well as forwarding some actions to the consent manager.
 */
internal abstract class BaseConsentRequestViewModel(
    navigator: ConsentRequestNavigator,
    val consentManager: ConsentManager,
    val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider,
) : BaseConsentViewModel<ConsentRequestNavigator>(navigator) {

    abstract val page: ConsentRequestPage

    init {
        // States are collected for the lifetime of viewModelScope.
        viewModelScope.launch {
            consentManager.flowResults().asFlow().collect { processConsentRequestStateChange(it) }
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
        when (val action = LinkAction.fromAction(url)) {
            is LinkAction.UrlAction ->
                if (isNavigatorReady) {
                    // The flag is cleared before navigating, so further link taps are ignored
                    // while it stays false.
                    isNavigatorReady = false
                    consentLogger.logUrlOpened(action.url, page.loggingKey)
                    navigator.openWebPage(
                        title = resourceProvider.getString(action.titleResId),
                        url = action.url
                    )
                }

            is LinkAction.ScreenAction ->
                if (action == LinkAction.ScreenAction.open_option_screen) {
                    // Opening the options screen does not clear the flag.
                    if (isNavigatorReady) {
                        navigator.navigateTo(ConsentRequestPage.Options.Easy)
                    }
                }
            else -> Unit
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
    open fun processConsentRequestStateChange(state: ConsentFlowResult) {
        if (state == ConsentFlowResult.FINISH) {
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
