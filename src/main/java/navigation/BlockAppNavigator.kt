package navigation

import app.consent.ConsentManager

/**
 * Navigation of the block-app screen over the consent flow's navigator; [store] is the consent
 * the screen forgets when the person closes the app.
 */
class BlockAppNavigator internal constructor(
    private val navigator: Navigator,
    val store: ConsentManager
) {

    /**
     * Leaves the block screen, which ends the consent flow: the screen is not on its stack.
     */
    fun close() {
        navigator.goBack()
    }
}
