/*
 * Bundles the event sender and analytics listener used for impression reporting.
 */
package navigation

import events.CompositeEventListener
import tracking.EventSender

internal class NavigatorDependencies(
    val sender: EventSender,
    val analytics: CompositeEventListener
)
