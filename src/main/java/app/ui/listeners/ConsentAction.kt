package app.ui.listeners

/**
 * The buttons the ad preferences page's panel shows.
 */
internal enum class ConsentAction {

    /**
     * No panel: the list has not loaded.
     */
    NONE,

    /**
     * Accept all: nothing changed, and not everything is allowed.
     */
    ACCEPT_ALL,

    /**
     * Accept all: nothing changed, and everything is allowed already.
     */
    ACCEPT_NOT_CHANGED,

    /**
     * Save: the person changed their choices.
     */
    SAVE
}
