package tracking

import com.lorrafen.analytics.event.AnalyticsEvent

/**
 * Sends the analytics events of the ads consent page.
 */
class ConsentLogger(private val sender: EventSender) {

    /**
     * The person accepted on the ads consent page.
     */
    fun logAccept() {
        sender.send(AnalyticsEvent.Builder("gdpr_ads_accept", false, false).build())
    }
}
