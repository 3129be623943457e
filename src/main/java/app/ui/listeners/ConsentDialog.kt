package app.ui.listeners

/**
 * A dialog that hosts the ad preferences page; it is told while one of the page's GDPR dialogs is
 * up. The app shows the page in the consent flow instead.
 */
internal interface ConsentDialog {
    fun toggleAdPrefsFragment(dialogVisible: Boolean)
}
