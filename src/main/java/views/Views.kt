package views

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

/**
 * Names the toolbar's navigation button for accessibility when its icon came without a name.
 */
fun Toolbar.fixContentDescription() {
    if (navigationIcon != null && navigationContentDescription.isNullOrEmpty()) {
        setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
    }
}

/**
 * Takes the view out of its parent, as a WebView must be before it is destroyed.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
