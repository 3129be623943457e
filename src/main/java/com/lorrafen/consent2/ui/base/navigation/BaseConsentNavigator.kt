package com.lorrafen.consent2.ui.base.navigation

/**
 * What every consent page's navigator does: go back to the page before, which on the flow's
 * first page ends the flow.
 */
interface BaseConsentNavigator {
    fun navigateBack()
}
