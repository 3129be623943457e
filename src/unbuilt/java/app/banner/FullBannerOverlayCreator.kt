package app.banner

import android.view.View
import android.widget.FrameLayout
import java.util.logging.Level
import k5.ProtectionLogs

/**
 * FullBannerOverlayCreator creates an overlay view that covers the entire BannerContainer.
 *
 * When the overlay is clicked, an overlay click event is emitted.
 */
internal class FullBannerOverlayCreator(private val container: BannerContainerImpl) {
    /**
     * Waits for the container state, then creates a new full banner overlay and returns it.
     */
    suspend fun create(): View {
        // This local shadows the field, so the field is reached through this.container.
        val container = container.parentView

        // The width is read only after this wait, so it reflects the settled parent.
        this.container.awaitState()

        val log = ProtectionLogs.log
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[CC_PROTECT] drawFullBannerOverlay.")
        }
        val width = container.width
        val overlay =
            View(this@FullBannerOverlayCreator.container.context).apply {
                // Spans the full parent width and height.
                layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT)
                isClickable = true
                isFocusable = true
            }

        // Posted to the parent's queue, so this runs after create returns.
        container.post { overlay.setOnClickListener(FullBannerClickListener(this.container)) }
        container.post { this.container.requestLayout() }

        return overlay
    }
}
