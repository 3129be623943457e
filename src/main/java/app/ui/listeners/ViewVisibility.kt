package app.ui.listeners

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows the view when [visible], else takes it out of the layout.
 */
internal fun View.toggleVisibility(visible: Boolean) {
    isVisible = visible
}

/**
 * Fades the view in or out when [visible] changes its visibility.
 */
internal fun View.animateVisible(visible: Boolean) {
    animate().cancel()
    if (visible) {
        if (!isVisible) {
            alpha = 0f
            isVisible = true
        }
        animate().alpha(1f)
    } else if (isVisible) {
        animate().alpha(0f).withEndAction { isVisible = false }
    }
}
