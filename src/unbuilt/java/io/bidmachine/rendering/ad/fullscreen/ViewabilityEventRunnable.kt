/*
 * When run, tells the fullscreen ad's listener that showing failed, passing the viewability action
 * event and the error, which may be null; it does nothing when no listener is set.
 */
package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.util.AdError2
import io.bidmachine.util.viewabilitytracker.model.ViewabilityActionEvent

internal class ViewabilityEventRunnable(
    private val fullscreenAd: FullscreenAd,
    private val actionEvent: ViewabilityActionEvent,
    private val error: AdError2?
) : Runnable {

    override fun run() {
        fullscreenAd.adListener?.onAdShowFailed(fullscreenAd, actionEvent, error)
    }

}
