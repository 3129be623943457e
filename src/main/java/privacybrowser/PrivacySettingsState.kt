package privacybrowser

/**
 * What the privacy settings page shows: the web page once it has loaded, the progress bar while it
 * loads, and neither after an error, whose dialog then tells the person.
 */
sealed class PrivacySettingsState(val visible: Boolean, val loading: Boolean) {

    object Loading : PrivacySettingsState(visible = false, loading = true)

    object Loaded : PrivacySettingsState(visible = true, loading = false)

    class Error(val title: String, val message: String) : PrivacySettingsState(visible = false, loading = false)
}
