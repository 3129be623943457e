/*
 * Loads the stored markup into the owner's MraidAdView on run. If the view is missing, or loading
 * throws, it reports an AdError to the owner, and a thrown error is logged first.
 */
package io.bidmachine.rendering.internal.adform.html

import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.logError
import io.bidmachine.util.AdError
import io.bidmachine.util.toAdError

class MarkupLoadTask(
    @JvmField val owner: MraidAdContainer,
    @JvmField val adMarkup: String
) : Runnable {

    override fun run() {
        try {
            val mraidAdView: MraidAdView? = owner.mraidAdView
            if (mraidAdView == null) {
                owner.notifyError(AdError("MraidAdView is null"))
                return
            }
            mraidAdView.loadMarkup(adMarkup)
        } catch (t: Throwable) {
            logError(t)
            owner.notifyError(t.toAdError())
        }
    }
}
