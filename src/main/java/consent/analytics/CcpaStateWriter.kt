/*
 * Labels each analytics event with the CCPA consent state, read from stateSource at the moment
 * onEvent runs and stored as a lowercase string under consent_ccpa_state.
 */
package consent.analytics

import ccpa.CcpaConsent
import ccpa.CcpaState
import com.lorrafen.analytics.event.Event
import events.EventListener

class CcpaStateWriter(
    private val stateSource: CcpaConsent,
) : EventListener {

    override fun onEvent(event: Event.Builder) {
        val stateName = when (stateSource.state) {
            CcpaState.UNKNOWN -> "unknown"
            CcpaState.ACCEPTED -> "accepted"
            CcpaState.REJECTED -> "rejected"
        }
        event.putString(
            value = stateName,
            key = "consent_ccpa_state"
        )
    }
}
