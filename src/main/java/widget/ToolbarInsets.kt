package widget

import androidx.appcompat.widget.Toolbar

/**
 * Starts the toolbar's title right after its navigation button, with no inset between them.
 */
fun Toolbar.navigationZeroInsets() {
    contentInsetStartWithNavigation = 0
}
