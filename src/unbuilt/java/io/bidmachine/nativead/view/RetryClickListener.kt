/*
 * On click, marks the owning video view as interacted with, then asks it to retry playback.
 */
package io.bidmachine.nativead.view

import android.view.View

internal class RetryClickListener(
    private val owner: VideoAdView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(owner) {
            interactionStarted = true
            retryPlayback()
        }
    }

}
