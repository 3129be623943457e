/*
 * Dispatches one tracked event in two independent steps. First it records the event through
 * TrackingManager, unless an error info is present and not trackable. Then it sends requests to
 * URLs from the event's URL provider. With an error info, those URLs are the Error ones carrying
 * the error code; otherwise they are the event type's own.
 */
package io.bidmachine

import androidx.annotation.VisibleForTesting
import com.explorestack.protobuf.Struct
import com.google.android.exoplayer2.analytics.p
import io.bidmachine.core.DebugLog
import io.bidmachine.tracking.EventInfo
import io.bidmachine.tracking.EventTimestamps
import io.bidmachine.tracking.TrackingDispatcher
import io.bidmachine.tracking.TrackingManager
import io.bidmachine.tracking.TrackingObject
import io.bidmachine.tracking.TrackingUrlsProvider
import io.bidmachine.utils.ErrorInfo
import java.util.concurrent.ConcurrentHashMap

class TrackingEventDispatcher(val tracker: TrackingManager) : TrackingDispatcher {

    val trackingHelper = TrackingHelper()

    @VisibleForTesting
    val trackedEvents = ConcurrentHashMap<Any, Any>()

    fun track(
        event: TrackingObject,
        trackEventType: TrackEventType,
        time: EventTimestamps?,
        adsType: AdsType?,
        operationInfo: ErrorInfo?,
        eventInfo: EventInfo?,
    ) {
        // Recording runs when there is no error or the error is trackable. The URL step below runs
        // whatever this check decides.
        if (operationInfo == null || operationInfo.isTrackable) {
            val startTime: Long
            val finishTime: Long
            // Without timestamps, start and finish are both the current time, so an untimed event
            // has zero duration, e.g. 1000 and 1000.
            if (time != null) {
                startTime = time.startTime
                finishTime = time.finishTime
            } else {
                startTime = System.currentTimeMillis()
                finishTime = startTime
            }
            val flag: Boolean
            val label: String?
            val value: Double?
            val extras: Struct?
            if (eventInfo != null) {
                flag = eventInfo.flag
                label = eventInfo.label
                value = eventInfo.value
                // extras is built once here, so both trackEvent calls below receive the same
                // Struct instance.
                extras = eventInfo.extras?.build()
            } else {
                flag = false
                label = null
                value = null
                extras = null
            }
            val actionValue = trackEventType.actionValue
            // Falls back to the tracker's default configuration when the event's own one does not handle it
            if (!TrackingManager.trackEvent(
                    event.eventConfiguration,
                    actionValue,
                    flag,
                    startTime,
                    finishTime,
                    adsType,
                    label,
                    value,
                    extras,
                    operationInfo
                )
            ) {
                TrackingManager.trackEvent(
                    tracker.defaultConfiguration,
                    actionValue,
                    flag,
                    startTime,
                    finishTime,
                    adsType,
                    label,
                    value,
                    extras,
                    operationInfo
                )
            }
        }
        // This branch depends only on whether operationInfo exists. An untrackable error still
        // lands here but sends nothing.
        if (operationInfo != null) {
            // Errors are reported to the Error urls instead of the event's own urls
            val urlsProvider = event as TrackingUrlsProvider
            // TrackingError URLs are not requested here; they are handed to each request's
            // callback together with the timestamps.
            val errorUrls = TrackingHelper.getUrls(urlsProvider, TrackEventType.Error)
            val trackingErrorUrls = TrackingHelper.getUrls(urlsProvider, TrackEventType.TrackingError)
            val actionValue = trackEventType.actionValue
            // A provider with no Error URLs, or an untrackable error, logs nothing and sends no
            // request.
            if (errorUrls != null && operationInfo.isTrackable) {
                DebugLog.log(ErrorTrackingLogMessage(actionValue, operationInfo))
                for (url in errorUrls) {
                    // Each error URL is built with the error code and no event info, e.g. an error
                    // with code 3 passes 3 and null.
                    TrackingHelper.sendRequest(
                        TrackingHelper.buildUrl(url, time, actionValue, operationInfo.code, null),
                        ErrorUrlCallback(trackingErrorUrls, time)
                    )
                }
            }
        } else {
            // event must also be a TrackingUrlsProvider; otherwise this cast throws
            // ClassCastException.
            val urlsProvider = event as TrackingUrlsProvider
            val urls = TrackingHelper.getUrls(urlsProvider, trackEventType)
            val trackingErrorUrls = TrackingHelper.getUrls(urlsProvider, TrackEventType.TrackingError)
            // No URLs for this event type means no log entry and no requests.
            if (urls != null) {
                DebugLog.log(p(trackEventType))
                for (url in urls) {
                    // In place of an error code these URLs pass -1, and they carry eventInfo,
                    // which error URLs never receive.
                    TrackingHelper.sendRequest(
                        TrackingHelper.buildUrl(url, time, trackEventType.actionValue, -1, eventInfo),
                        EventUrlCallback(trackingErrorUrls, time, trackEventType)
                    )
                }
            }
        }
    }
}
