/*
 * Labels each analytics event with the opt-in consent state under consent_optin_state, read when
 * onEvent runs.
 */
package consent.analytics

import com.lorrafen.analytics.event.Event
import events.EventListener2
import optin.OptInConsent
import optin.OptInState

class OptInStateWriter(
    private val stateSource: OptInConsent,
) : EventListener2 {
    override fun onEvent(event: Event.Builder) {
        // UNKNOWN, ACCEPTED and REJECTED each need a branch, since no else covers other values.
        val stateName = when (stateSource.state) {
            OptInState.UNKNOWN -> "unknown"
            OptInState.ACCEPTED -> "accepted"
            OptInState.REJECTED -> "rejected"
        }
        event.putString(
            value = stateName,
            key = "consent_optin_state"
        )
    }
}
