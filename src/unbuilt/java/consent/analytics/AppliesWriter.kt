/*
 * Writes an integer region code under applies on each analytics event, read from regionSource when
 * onEvent runs.
 */
package consent.analytics

import com.lorrafen.analytics.event.Event
import events.EventListener2
import request.Region
import request.RegionProvider

internal class AppliesWriter(private val regionSource: RegionProvider) : EventListener2 {
    override fun onEvent(event: Event.Builder) {
        event.putInt(
            value = when (regionSource.region) {
                Region.EEA -> 1
                Region.CALIFORNIA -> 2
                Region.PIPEDA_COUNTRY -> 3
                Region.OTHER_REGION -> 0
                // -1 keeps an unknown region apart from OTHER_REGION, which writes 0; CALIFORNIA,
                // for example, writes 2.
                Region.UNKNOWN -> -1
            },
            key = "applies"
        )
    }
}
