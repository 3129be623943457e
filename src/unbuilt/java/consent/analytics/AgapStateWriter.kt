/*
 * Labels each analytics event with the AGAP consent state as a lowercase string under
 * consent_agap_state, read when onEvent runs.
 */
package consent.analytics

import agap.AgapConsent
import agap.AgapState
import com.lorrafen.analytics.event.Event
import events.EventListener2

internal class AgapStateWriter(
    private val stateSource: AgapConsent,
) : EventListener2 {

    override fun onEvent(event: Event.Builder) {
        // With no else branch, every AgapState needs its own branch here.
        val stateName = when (stateSource.state) {
            AgapState.UNKNOWN -> "unknown"
            AgapState.ACCEPTED -> "accepted"
            AgapState.PARTIAL -> "partial"
            AgapState.REJECTED -> "rejected"
        }
        event.putString(
            value = stateName,
            key = "consent_agap_state"
        )
    }
}
