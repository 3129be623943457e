/*
 * Reports the GDPR consent status from ConsentManager on analytics events under
 * consent_gdpr_state. It is a toggleable listener whose isEnabled reads the same status.
 */
package consent.analytics

import app.consent.ConsentManager
import com.lorrafen.analytics.event.Event
import consent.ConsentStatus
import events.ToggleableEventListener

internal class GdprStateWriter(
    private val gdprSource: ConsentManager,
) : ToggleableEventListener {
    override fun isEnabled(): Boolean {
        val state = gdprSource.status as ConsentStatus
        // True only for PARTIAL or REJECTED. UNKNOWN and ACCEPTED give false, and status is read
        // afresh on every call.
        return state == ConsentStatus.PARTIAL || state == ConsentStatus.REJECTED
    }

    override fun onEvent(event: Event.Builder) {
        // The cast throws ClassCastException if state is not a ConsentStatus.
        val stateName = when (gdprSource.status as ConsentStatus) {
            ConsentStatus.UNKNOWN -> "unknown"
            ConsentStatus.ACCEPTED -> "accepted"
            ConsentStatus.REJECTED -> "rejected"
            ConsentStatus.PARTIAL -> "partial"
        }
        event.putString(
            value = stateName,
            key = "consent_gdpr_state"
        )
    }
}
