/*
 * Finds the nearest enclosing InlineAdView of a view and turns a screen point into coordinates
 * relative to it.
 */
package io.bidmachine.rendering.utils

import android.graphics.Point
import android.view.View
import io.bidmachine.rendering.ad.view.InlineAdView
import io.bidmachine.rendering.model.RelativeBounds

internal object ViewUtils {

    /**
     * Subtracts the root's screen position from the point. For example, point (300, 500) with a
     * root at (100, 200) sized 600x400 gives x=200, y=300, width 600, height 400. It returns null
     * if there is no matching ancestor or the root has no size yet.
     */
    fun Point.getRelativeBounds(view: View): RelativeBounds? {
        val rootView = view.findParentMatching()
        if (rootView == null || rootView.width <= 0 || rootView.height <= 0) {
            return null
        }
        val rootViewLocation = IntArray(2)
        rootView.getLocationOnScreen(rootViewLocation)
        return RelativeBounds(
            x = x - rootViewLocation[0],
            y = y - rootViewLocation[1],
            width = rootView.width,
            height = rootView.height
        )
    }

    /** Returns the nearest ancestor view (excluding this one) that matches [predicate]. */
    fun View.findParentMatching(predicate: (View) -> Boolean = AdViewPredicate): View? {
        // The search starts at the parent, so the view itself is never matched. It stops at the
        // first parent that is not a View.
        var current: View? = parent as? View
        while (current != null) {
            if (predicate.invoke(current)) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }

    object AdViewPredicate : (View) -> Boolean {

        override fun invoke(view: View): Boolean {
            return view is InlineAdView
        }
    }
}
