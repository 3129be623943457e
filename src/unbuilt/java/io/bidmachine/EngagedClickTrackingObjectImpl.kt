/*
 * Forwards an engaged-click event to the ad callback as a one-entry map under
 * engaged_click_context; if the event can't be converted, nothing is sent.
 */
package io.bidmachine

import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import io.bidmachine.unified.UnifiedAdCallback

internal class EngagedClickTrackingObjectImpl(
    private val unifiedAdCallback: UnifiedAdCallback
) {
    fun reportEngagedClick(engagedClickReport: EngagedClickEvent) {
        val contextValue = engagedClickReport.toContextValue() ?: return
        unifiedAdCallback.onEngagedClick(
            mapOf("engaged_click_context" to contextValue)
        )
    }
}
