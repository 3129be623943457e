/*
 * Fans each analytics event out to five writers, so registering one listener adds all their
 * fields.
 */
package consent.analytics

import com.lorrafen.analytics.event.Event
import events.EventListener2
import events.ToggleableEventListener

internal class ConsentWriters(
    val adLimitWriter: LimitAdWriter,
    appliesWriter: AppliesWriter,
    easyStateWriter: EasyStateWriter,
    val gdprWriter: ToggleableEventListener,
    ccpaWriter: CcpaStateWriter
) : EventListener2 {

    /**
     * setOf keeps insertion order, so the writers run in the listed order; a writer equal to an
     * earlier one is kept only once.
     */
    private val writers = setOf(
        adLimitWriter,
        appliesWriter,
        easyStateWriter,
        gdprWriter,
        ccpaWriter
    )

    override fun onEvent(event: Event.Builder) {
        writers.forEach {
            it.onEvent(event)
        }
    }

}
