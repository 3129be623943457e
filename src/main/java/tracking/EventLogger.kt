package tracking

import com.lorrafen.analytics.event.Event

/**
 * Sends the events that a consent web page reports, by their name and with their parameters.
 */
class EventLogger(private val sender: EventSender) {

    fun logEvent(name: String, params: Map<String, String>) {
        sender.send(PageEvent(name, params))
    }

    private class PageEvent(override val name: String, override val params: Map<String, Any>) : Event {
        override fun toString(): String = "$name$params"
    }
}
