package consent2

/**
 * The legitimate interest dialogs of the ad preferences page, in the order GdprDialogHandler
 * handles them.
 */
sealed class ConsentEvent {

    /**
     * Leaving the page with unsaved changes: the choices are not kept.
     */
    object First : ConsentEvent()

    /**
     * Leaving the page while legitimate interest stays allowed for some purpose.
     */
    object Second : ConsentEvent()

    /**
     * Legitimate interest was turned off for a purpose.
     */
    object Third : ConsentEvent()
}
