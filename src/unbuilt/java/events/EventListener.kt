package events

import com.lorrafen.analytics.event.Event

/**
 * Receives analytics event data. CompositeEventListener fans calls out to several of these.
 */
interface EventListener {
    fun onEvent(event: Event.Data)
}
