package consentnav

import screen.CloseType

/**
 * Navigation of a consent request page.
 */
interface ConsentRequestNavigator {

    /**
     * Closes the page once the person has answered it.
     */
    fun close(type: CloseType = CloseType.DEFAULT)
}
