/*
 * When the failure fires, forwards the stored error to the fullscreen ad's listener as an ad
 * error; if no listener is set, nothing happens.
 */
package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.util.AdError2

internal class FailureCallback(
    private val fullscreenAd: FullscreenAd,
    private val error: AdError2
) : FailureListener {

    override fun onError() {
        fullscreenAd.adListener?.onAdError(fullscreenAd, error)
    }

}
