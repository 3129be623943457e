package events

import com.lorrafen.analytics.event.Event

/**
 * Receives analytics events while they are built, to add parameters. CompositeEventListener fans
 * calls out to several of these.
 */
interface EventListener {
    fun onEvent(event: Event.Builder)
}
