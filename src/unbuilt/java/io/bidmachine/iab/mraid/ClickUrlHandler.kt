/*
 * Forwards a clicked URL, with the stored view and point, to the view's click handler.
 */
package io.bidmachine.iab.mraid

import android.graphics.Point

internal class ClickUrlHandler(private val view: MraidAdView, private val point: Point) : Function1<String, Unit> {
    override fun invoke(url: String) {
        view.clickHandler.handleUrl(view, url, point)
    }
}
