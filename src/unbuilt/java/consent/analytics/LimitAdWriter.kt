/*
 * Records whether limit ad tracking is enabled as an integer flag under limit_ad: 1 when enabled,
 * 0 otherwise, queried on every event.
 */
package consent.analytics

import adinfo.AdvertisingInfo
import com.lorrafen.analytics.event.Event
import events.EventListener2

internal class LimitAdWriter(private val adLimitSource: AdvertisingInfo) : EventListener2 {
    override fun onEvent(event: Event.Builder) {
        val adLimit = if (adLimitSource.isLimitAdTrackingEnabled()) 1 else 0
        event.putInt(
            value = adLimit,
            key = "limit_ad"
        )
    }
}
