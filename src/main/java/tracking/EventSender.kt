package tracking

import com.lorrafen.analytics.Analytics
import com.lorrafen.analytics.event.Event

/**
 * Sends the consent flow's events to the app's analytics.
 */
class EventSender(private val analytics: Analytics) {

    fun send(event: Event) {
        analytics.send(event)
    }
}
