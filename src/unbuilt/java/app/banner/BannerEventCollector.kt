/*
 * Reacts to each container state. Idle waits on the container. An overlay state builds a full-size
 * overlay and adds it to the parent view on the main thread. An attached state positions an
 * overlay for the current banner view, using the event's alignment and container width. Nothing
 * happens for the attached state once the banner or its view is gone.
 */
package app.banner

import e5.ContainerState
import f5.OverlayAlignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [BannerEventCollector] observes container state events and connects
 * a protection overlay to the ad view.
 */
internal class BannerEventCollector(private val container: BannerContainerImpl) {
    suspend fun collect(event: ContainerState) {
        when (event) {
            ContainerState.Idle -> container.awaitState()
            is ContainerState.Overlay ->
                withContext(Dispatchers.Main) {
                    container.parentView.addView(FullBannerOverlayCreator(container).create())
                }
            is ContainerState.Attached ->
                container
                    .banner
                    .get()
                    ?.bannerView
                    ?.also { view ->
                        val alignmentProvider: () -> OverlayAlignment = event::alignment
                        val widthProvider: () -> Int = event::containerWidth
                        // Switch 0 makes the supplier return the banner view itself.
                        val viewProvider = SwitchSupplier(view, 0)
                        withContext(Dispatchers.Main) {
                            positionOverlay(container, viewProvider, alignmentProvider, widthProvider)
                        }
                    }
        }
    }
}
