package com.lorrafen.consent2.ui.base.navigation

/**
 * A page's navigator that can take the flow back a page.
 */
interface BackNavigator {
    fun goBack()
}
