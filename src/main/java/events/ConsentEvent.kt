package events

/**
 * What the ad preferences page asks of a host that shows it in a dialog.
 */
sealed class ConsentEvent {

    /**
     * The page is left without its changes; the host closes.
     */
    object Close : ConsentEvent()
}
