/*
 * Keeps reusable Rect instances for an ad view's geometry, along with the display density used to
 * scale one rect into another.
 */
package io.bidmachine.iab.mraid

import android.content.Context
import android.graphics.Rect
import io.bidmachine.util.ContextUtils
import io.bidmachine.util.RectUtils

class RectLayout(context: Context) {

    val density = ContextUtils.getDensity(context)
    val viewRect: Rect = Rect()
    val parentRect: Rect = Rect()
    val screenRect: Rect = Rect()
    val visibleRect: Rect = Rect()
    val closeRect: Rect = Rect()
    val previewRect: Rect = Rect()
    val resizeRect: Rect = Rect()
    val mraidRect: Rect = Rect()

    /**
     * Returns false and leaves both rects untouched when screenRect already spans x, y, x + width,
     * y + height; otherwise it sets screenRect and scales deviceRect from it by density; note that
     * height is the last parameter.
     */
    fun updateRect(x: Int, y: Int, width: Int, screenRect: Rect, deviceRect: Rect, height: Int): Boolean {
        if (screenRect.left == x
            && screenRect.top == y
            && x + width == screenRect.right
            && y + height == screenRect.bottom) {
            return false
        }
        screenRect.set(x, y, x + width, y + height)
        RectUtils.scaleRect(deviceRect, screenRect, density)
        return true
    }
}
