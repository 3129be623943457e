/*
 * After waiting ambientGapMs, takes a base shot of the web view. A child coroutine then stores the
 * difference to a shot taken 50 ms later as owner.threshold. The loop polls six times at 250 ms
 * intervals and keeps the largest consecutive difference in owner.scale. A difference of at least
 * 0.9 flips owner.closed, resets scale and threshold, and relaunches the phase with a 50 ms gap.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.webkit.WebView
import io.bidmachine.RenderingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.runAmbientPhase(
    ambientGapMs: Long,
    owner: EngagedClickDetector,
    webView: WebView,
) {
    val pollInterval = 250L
    val totalDuration = 1500L

    delay(ambientGapMs)

    // If sampling fails, the phase ends without touching owner state.
    val baseShot = owner.diffCalculator.sampleView(webView) ?: return
    RenderingUtils.logMessage("EngagedClick", "ambient phase base Shot", false)

    val threasholdTimeout = 50L
    launch {
        delay(threasholdTimeout)
        owner.diffCalculator.sampleView(webView)?.let { shot ->
            owner.threshold = owner.diffCalculator.compareShots(baseShot, shot)
        }
    }

    var prevShot = baseShot
    // Runs for t = 250, 500 up to 1500, which is six polls.
    for (t in pollInterval..totalDuration step pollInterval) {
        delay(pollInterval)

        // A failed sample skips this poll and keeps the previous shot for the next comparison.
        val shotHandle = owner.diffCalculator.sampleView(webView) ?: continue
        val difference = owner.diffCalculator.compareShots(prevShot, shotHandle)

        RenderingUtils.logMessage("EngagedClick", "ambient phase computed diff=$difference", false)

        // compareAndSet lets only one caller take the restart path, and closed is left true here.
        if (difference >= 0.9 && owner.closed.compareAndSet(false, true)) {
            RenderingUtils.logMessage("EngagedClick", "ambient phase RESTARTED", false)

            // If the view behind owner.viewRef is gone or is not a WebView, the phase returns
            // without restarting.
            val webView = owner.viewRef?.get() as? WebView
            if (webView != null) {
                owner.clickJob?.cancel()
                owner.clickJob = null

                owner.scale = 0.0
                owner.threshold = 0.0

                owner.clickJob = owner.scope.launch {
                    runAmbientPhase(threasholdTimeout, owner, webView)
                }
            }
            return
        }
        if (difference > owner.scale) {
            owner.scale = difference
        }

        prevShot = shotHandle
    }
}
