package io.bidmachine.rendering.internal.detector.engagedclick

import android.os.SystemClock
import io.bidmachine.RenderingUtils
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits out the detector's delay, then reports the end of the interaction window
 * for [action], stamped with the time elapsed since [openedAt].
 */
internal suspend fun CoroutineScope.endInteractionWindow(
    owner: EngagedClickDetector,
    action: Int,
    openedAt: Long
) {
    // The delay comes first, so stampedAfterMs includes delayMs.
    delay(owner.delayMs)

    val real = owner.clickData.realAction
    val afterMs = owner.clickData.afterMs

    val stampedAfterMs =
        SystemClock.elapsedRealtime() - openedAt

    val event = EngagedClickEvent(
        action = action,
        realAction = real,
        afterMs = afterMs,
        eventTimeAgo = null,
        detectionMethod = null,
        detectedAfterMs = stampedAfterMs
    )

    owner.reportEngagedClick(event)
    RenderingUtils.logMessage(
        "EngagedClick",
        "endInteractionWindow: " + androidx.media3.exoplayer.drm.e_2.a(action),
        false
    )
}
