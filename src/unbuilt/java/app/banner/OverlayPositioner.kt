/*
 * As a runnable, sets the overlay's horizontal position from the chosen alignment and adds it to
 * the container's parent view. It then keeps a weak reference to the overlay and attaches the hide
 * zone click listener.
 */
package app.banner

import android.view.View
import f5.OverlayAlignment
import java.lang.ref.WeakReference
import java.util.logging.Level
import k5.ProtectionLogs

/**
 * [OverlayPositioner] is used to set the position of
 * the protection overlay and adds it to the BannerContainer.
 */
internal class OverlayPositioner(
    private val view: View,
    private val alignmentProvider: () -> OverlayAlignment,
    private val containerWidth: Int,
    private val bannerWidth: Int,
    private val overlayWidth: Int,
    private val anchorView: View,
    private val container: BannerContainerImpl,
) : Runnable {
    override fun run() {
        val xPos =
            when (alignmentProvider()) {
                // Aligns the overlay with the right edge of a centred banner. For example,
                // container 400, banner 300 and overlay 50 give (400+300)/2-50 = 300.
                OverlayAlignment.RIGHT -> (containerWidth + bannerWidth) / 2 - overlayWidth
                // Uses the anchor's left edge within its parent.
                OverlayAlignment.LEFT -> anchorView.left
                // Centres the overlay. For example, container 400 and overlay 50 give 200-25 =
                // 175, and integer division drops odd halves.
                OverlayAlignment.CENTER -> containerWidth / 2 - overlayWidth / 2
            }.toFloat()

        val log = ProtectionLogs.log
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(
                level,
                "[CC_PROTECT] apply protection: [containerWidth = ${containerWidth}px, bannerWith = ${bannerWidth}px, overlayWidth = ${overlayWidth}px, xPos = ${xPos}px]",
            )
        }

        view.x = xPos

        container.parentView.addView(view)
        container.overlayRef = WeakReference(view)

        view.setOnClickListener(HideZoneClickListener(container))
    }
}
