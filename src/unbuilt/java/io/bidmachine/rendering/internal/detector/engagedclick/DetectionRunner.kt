/*
 * Forwards the post-click check to owner.checkPostClick, passing the web view, its thresholds and
 * the restart signal delay unchanged.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.webkit.WebView
import io.bidmachine.rendering.model.engagedclick.EngagedClickThresholds

/**
 * Runs the detector's post-click check for [webView].
 */
internal suspend fun runDetection(
    owner: EngagedClickDetector,
    webView: WebView,
    webViewData: EngagedClickThresholds,
    restartSignalDelay: Long,
) {
    owner.checkPostClick(webView, webViewData, restartSignalDelay)
}
