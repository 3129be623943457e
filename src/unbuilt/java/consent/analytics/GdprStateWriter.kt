package consent.analytics

import com.lorrafen.analytics.event.Event
import consent.GdprConsent
import consent.GdprState
import events.ToggleableEventListener

internal class GdprStateWriter(
    private val gdprSource: GdprConsent,
) : ToggleableEventListener {
    /**
     * Enabled only for PARTIAL or REJECTED; UNKNOWN and ACCEPTED leave this writer switched off.
     */
    override fun isEnabled(): Boolean {
        val state = gdprSource.state as GdprState
        return state == GdprState.PARTIAL || state == GdprState.REJECTED
    }

    override fun onEvent(event: Event.Builder) {
        // The cast throws ClassCastException if state is not a GdprState.
        val stateName = when (gdprSource.state as GdprState) {
            GdprState.UNKNOWN -> "unknown"
            GdprState.ACCEPTED -> "accepted"
            GdprState.REJECTED -> "rejected"
            GdprState.PARTIAL -> "partial"
        }
        event.putString(
            value = stateName,
            key = "consent_gdpr_state"
        )
    }
}
