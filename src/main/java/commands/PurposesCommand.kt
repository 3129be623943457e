package commands

/**
 * What the purposes page's view model asks its fragment to show.
 */
sealed class PurposesCommand {

    /**
     * The person leaves with changes not saved: save or discard them.
     */
    object UnsavedChanges : PurposesCommand()

    /**
     * The vendor list could not be had for want of a connection.
     */
    object NoConnection : PurposesCommand()
}
