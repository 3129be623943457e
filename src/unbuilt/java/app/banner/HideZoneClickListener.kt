/*
 * Sends a hide zone click signal with the current banner's impression data when the positioned
 * protection overlay is clicked. Nothing is sent once the weakly held banner is gone.
 */
package app.banner

import android.view.View
import e5.ContainerSignal
import java.util.logging.Level
import k5.ProtectionLogs

/**
 * [HideZoneClickListener] sends a hide zone click signal for the current banner.
 */

internal class HideZoneClickListener(private val container: BannerContainerImpl) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        container.banner.get()?.impressionData?.let { config ->
            val log = ProtectionLogs.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[CC_PROTECT] HideZoneClick")
            }
            container.eventSink.send(ContainerSignal.HideZoneClick(config))
        }
    }
}
