package views

import androidx.appcompat.widget.Toolbar

/**
 * Gives the toolbar's navigation button a description for screen readers when it has none.
 */
fun Toolbar.fixContentDescription() {
    if (navigationContentDescription.isNullOrEmpty()) {
        setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
    }
}
