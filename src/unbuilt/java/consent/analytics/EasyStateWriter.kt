/*
 * Labels each analytics event with the state from PrefsHeaderFactory under consent_easy_state. Its
 * ConsentStatus comes from settings.prefs, not the consent package that GdprStateWriter uses.
 */
package consent.analytics

import com.lorrafen.analytics.event.Event
import events.EventListener2
import settings.prefs.ConsentStatus
import settings.prefs.PrefsHeaderFactory

class EasyStateWriter(
    private val stateSource: PrefsHeaderFactory,
) : EventListener2 {

    override fun onEvent(event: Event.Builder) {
        val stateName = when (stateSource.state) {
            ConsentStatus.UNKNOWN -> "unknown"
            ConsentStatus.ACCEPTED -> "accepted"
        }
        event.putString(
            value = stateName,
            key = "consent_easy_state"
        )
    }
}
