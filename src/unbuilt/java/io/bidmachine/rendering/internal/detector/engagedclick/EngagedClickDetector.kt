/*
 * Detects engaged clicks by two routes that share the `reported` flag. `scheduleSemanticReport`
 * starts a delayed report on a main-thread scope. `checkPostClick` samples the view after a touch
 * and compares the samples through `AmbientBrightnessProbe`. It reports when the difference clears
 * the thresholds, and setting `reported` stops any pending delayed report. Every event goes out
 * through `reportEngagedClick` to `params.trackingObject`.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import io.bidmachine.RenderingUtils
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickData
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import io.bidmachine.rendering.model.engagedclick.EngagedClickProfile
import io.bidmachine.rendering.model.engagedclick.EngagedClickThresholds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds

class EngagedClickDetector(val params: EngagedClickData) {

    val diffCalculator = AmbientBrightnessProbe(params)
    /**
     * A non-positive timestamp falls back to 2500 ms, so a timestamp of 0 gives a 2500 ms wait.
     */
    val delayMs = if (params.timestamp <= 0) 2500L else params.timestamp
    val jobs = mutableListOf<Job>()
    /**
     * A failure in one report job does not cancel the others, and each launch starts on the main
     * thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var viewRef: WeakReference<View>? = null

    val active = AtomicBoolean(false)
    val closed = AtomicBoolean(false)
    var clickJob: Job? = null
    var reportJob: Job? = null
    /**
     * Written by `checkPostClick` and read by delayed reports once their wait ends.
     */
    var reported = false

    var clickData: EngagedClickProfile = params.creativeProfile
    var scale = 0.0
    var threshold = 0.0

    /**
     * The touch time is taken before the delay, so the event's last field covers the whole wait.
     * Finished jobs are pruned before the new one is added to `jobs`.
     */
    fun scheduleSemanticReport(engagedClickAction: Int) {
        RenderingUtils.logMessage(
            "EngagedClick",
            "scheduleSemanticReport: " + androidx.media3.exoplayer.drm.e_2.a(engagedClickAction),
            false
        )
        val touchTime = SystemClock.elapsedRealtime()
        jobs.removeAll { it.isCompleted }
        scope.launch {
            delay(delayMs)
            // A post-click report made during the wait cancels this report.
            if (reported) return@launch
            reportEngagedClick(
                EngagedClickEvent(
                    engagedClickAction,
                    clickData.creativeId,
                    clickData.traceId,
                    null,
                    null,
                    SystemClock.elapsedRealtime() - touchTime
                )
            )
        }.also { jobs.add(it) }
    }

    suspend fun checkPostClick(
        view: View,
        thresholds: EngagedClickThresholds,
        touchTime: Long
    ) {
        // A single follow-up shot is enough when the scaled threshold is already above 1
        val clickThreshold = thresholds.diffMultiplier * scale > 1.0
        // With `diffMultiplier` 2 and `scale` 0.6, the product is 1.2, which is above 1. One extra
        // shot is then taken 50 ms later and checked against `threshold`. Otherwise three shots
        // are taken and checked against `scale`.
        val currentThreshold = if (clickThreshold) threshold else scale
        delay(100.milliseconds)
        // If the first sample fails, the check ends with no report.
        val baseBmp = diffCalculator.sampleView(view) ?: return
        var maxDiff = 0.0

        val diff = if (clickThreshold) {
            delay(50.milliseconds)
            val secondShot = diffCalculator.sampleView(view) ?: return
            diffCalculator.computeDiff(baseBmp, secondShot)
        } else {
            var previousBmp: Bitmap = baseBmp
            repeat(3) {
                delay(250.milliseconds)
                // A failed shot skips that round, and the previous bitmap stays as the base.
                val shotBmp = diffCalculator.sampleView(view) ?: return@repeat
                val shotDiff = diffCalculator.computeDiff(previousBmp, shotBmp)
                RenderingUtils.logMessage("EngagedClick", "postClick phase computed diff=$shotDiff", false)

                if (shotDiff > maxDiff) {
                    maxDiff = shotDiff
                }

                previousBmp = shotBmp
            }
            // The result is the largest difference between consecutive frames, or 0.0 if every
            // shot failed.
            maxDiff
        }

        RenderingUtils.logMessage("EngagedClick", "postClick Phase finished. diff=$diff", false)
        val clickStrengthOk = diff >= thresholds.minDiff

        // Both conditions must hold. With `minDiff` 0.05, multiplier 2 and `currentThreshold` 0.3,
        // `diff` must be at least 0.6.
        if (clickStrengthOk && diff >= thresholds.diffMultiplier * currentThreshold) {
            RenderingUtils.logMessage("EngagedClick", "EngagedClick reported", false)
            // This is set before sending, so scheduled semantic reports that wake later skip
            // themselves.
            reported = true
            val profile = clickData
            reportEngagedClick(
                EngagedClickEvent(
                    3,
                    profile.creativeId,
                    profile.traceId,
                    diff,
                    currentThreshold,
                    SystemClock.elapsedRealtime() - touchTime
                )
            )
        }
    }

    fun reportEngagedClick(event: EngagedClickEvent) {
        RenderingUtils.logMessage("EngagedClick", "reportEngagedClick: $event", false)
        // When `trackingObject` is null, the event is only logged.
        params.trackingObject?.reportEngagedClick(event)
    }

    companion object {
        val playableActions = listOf(
            EngagedClickAction.PLAYABLE,
            EngagedClickAction.LIKELY_PLAYABLE,
            EngagedClickAction.INTERACTIVE_HTML
        )
    }
}
