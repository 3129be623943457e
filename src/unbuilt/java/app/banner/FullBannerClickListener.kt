/*
 * Sends an overlay click signal with the current banner's impression data when the full-banner
 * overlay is clicked. Nothing is sent once the weakly held banner is gone.
 */
package app.banner

import android.view.View
import java.util.logging.Level
import e5.ContainerSignal
import k5.ProtectionLogs

/**
 * [FullBannerClickListener] sends an overlay click signal for the current banner.
 */

internal class FullBannerClickListener(private val container: BannerContainerImpl) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val banner = container.banner.get()?.impressionData
        banner?.let { config ->
            val log = ProtectionLogs.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[CC_PROTECT] FullBannerOverlayClick")
            }
            // Sent whether or not logging is enabled.
            container.eventSink.send(ContainerSignal.OverlayClick(config))
        }
    }
}
