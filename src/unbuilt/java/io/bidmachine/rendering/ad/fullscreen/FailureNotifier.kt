/*
 * When invoked, reports the stored error to the fullscreen ad's listener as a load failure; if the
 * listener is null, the call does nothing.
 */
package io.bidmachine.rendering.ad.fullscreen

import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.util.AdError2

internal class FailureNotifier(
    private val fullscreenAd: FullscreenAd,
    private val error: AdError2
) : FailureListener {

    override fun onError() {
        fullscreenAd.adListener?.onAdLoadFailed(fullscreenAd, error)
    }
}
