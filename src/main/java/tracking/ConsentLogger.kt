package tracking

import com.lorrafen.analytics.event.AnalyticsEvent

/**
 * Sends the analytics events of the consent pages.
 */
class ConsentLogger(private val sender: EventSender) {

    /**
     * The person accepted on the ads consent page.
     */
    fun logAccept() {
        sender.send(AnalyticsEvent.Builder("gdpr_ads_accept", false, false).build())
    }

    /**
     * The person opened the web page at [url] from a link on the page logged as [screen].
     */
    fun logUrlOpened(url: String, screen: String) {
        sender.send(AnalyticsEvent.Builder("gdpr_url_open", false, false).param(url, "url").param(screen, "screen").build())
    }
}
