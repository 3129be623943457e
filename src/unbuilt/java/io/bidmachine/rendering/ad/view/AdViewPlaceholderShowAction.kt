/*
 * Shows a placeholder over an inline ad view when onFailure runs. The placeholder is added
 * full-fill only if the view does not already contain it, so repeated calls do not add it twice.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.rendering.internal.view.PlaceholderView
import io.bidmachine.util.addFullFill
import io.bidmachine.util.contains
import io.bidmachine.util.createFullFillLayoutParams
import io.bidmachine.util.visible

class AdViewPlaceholderShowAction(
    private val view: InlineAdView,
    private val placeholderView: PlaceholderView
) : FailureListener {

    override fun onFailure() {
        with(placeholderView) {
            if (!view.contains(this)) {
                addFullFill(view, createFullFillLayoutParams(), 2)
            }
            visible()
            // Raising it above its siblings keeps it in front of the ad content.
            bringToFront()
            // The state is set to true and then to false, so the controller ends in the false
            // state.
            controller.apply {
                setState(true)
                setState(false)
            }
        }
    }

}
