package consenttext

import androidx.annotation.StringRes

/**
 * A part of a consent message that is filled in when the message is shown.
 */
sealed class ConsentLink {

    /**
     * A link: its text is a string resource, and [action] names what a click on it does.
     */
    class Action(@StringRes val textRes: Int, val action: String) : ConsentLink()

    /**
     * Text worked out when the message is shown.
     */
    class Dynamic(val text: () -> String) : ConsentLink()
}
