/*
 * Hands one event builder to every listener in the set, in iteration order.
 */
package events

import com.lorrafen.analytics.event.Event

internal class CompositeEventListener(
    private val listeners: Set<EventListener>
) : EventListener {

    override fun onEvent(event: Event.Builder) {
        listeners.forEach { it.onEvent(event) }
    }
}
