/*
 * Forwards every scroll change of a NestedScrollView to
 * ConsentRequestFragment.updateScrollIndicators and ignores the offsets; ui must be that fragment
 * or the cast throws.
 */
package consent

import androidx.core.widget.NestedScrollView

import cyvotra.ConsentRequestFragment

class ConsentScrollAdapter(
    val ui: Any,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        (ui as ConsentRequestFragment).updateScrollIndicators()
    }
}
