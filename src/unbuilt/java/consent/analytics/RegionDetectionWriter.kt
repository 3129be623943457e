/*
 * Writes how the region was detected under region_detection: whether a response came back and, if
 * so, which server region it reported.
 */
package consent.analytics

import com.lorrafen.analytics.event.Event
import events.EventListener2
import request.Region
import request.RegionProvider
import request.ResponseStatus

internal class RegionDetectionWriter(private val regionSource: RegionProvider) : EventListener2 {
    override fun onEvent(event: Event.Builder) {
        event.putString(
            value = when (regionSource.responseStatus()) {
                ResponseStatus.NO_RESPONSE -> "no_response"
                ResponseStatus.RESPONSE -> {
                    when (regionSource.region) {
                        Region.EEA -> "eu_server"
                        Region.CALIFORNIA -> "ca_server"
                        Region.OTHER_REGION -> "non_eu_server"
                        Region.PIPEDA_COUNTRY -> "opt_in_server"
                        Region.UNKNOWN -> ""
                    }
                }
            },
            key = "region_detection"
        )
    }
}
