/*
 * Collects the holder's shared flow and turns each banner state into a container signal. Code 3
 * sends a hide signal and 2 sends a show signal. Code 1 stores the banner as the current one and
 * sends a shown signal. Any other code is dropped.
 */
package app.banner

import e5.ContainerSignal
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow

internal class BannerStateObserver(
    private val holder: BannerStateHolder,
    private val container: BannerContainerImpl,
) {

    /**
     * Never returns normally, because collecting a shared flow ends only by cancellation.
     */
    suspend fun observe() {
        holder
            .service
            .value
            .asSharedFlow()
            .collect(BannerStateEmitter(container))
    }

    private class BannerStateEmitter(private val container: BannerContainerImpl) :
        FlowCollector<BannerStateInfo> {
        override suspend fun emit(value: BannerStateInfo) {
            val eventSink = container.eventSink
            val state = value.state
            val banner = value.banner
            when (state) {
                3 -> eventSink.send(ContainerSignal.CcZoneHideSignal(banner.impressionData))
                2 -> eventSink.send(ContainerSignal.CcZoneShowSignal(banner.impressionData))
                1 -> {
                    // Held weakly and read back later by the click listeners and collectors.
                    container.banner = WeakReference(banner)
                    eventSink.send(ContainerSignal.Shown(banner.impressionData))
                }
            }
        }
    }
}
