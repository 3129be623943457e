/*
 * Hides the given placeholder view with the gone extension when the onFailure hook runs.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.rendering.internal.view.PlaceholderView
import io.bidmachine.util.gone

class AdViewPlaceholderHideAction(
    private val placeholderView: PlaceholderView
) : FailureListener {

    override fun onFailure() {
        with(placeholderView) {
            gone()
        }
    }

}
