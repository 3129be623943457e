/*
 * A view that takes no clicks or focus and only shows a drawable as its background. Each touch
 * event is first passed to DetectTouchUtils and then dispatched as usual.
 */
package io.bidmachine.rendering.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.util.TaskExecutor

internal class WatermarkView(
    context: Context
) : View(context) {

    init {
        isClickable = false
        isFocusable = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Collapsing the view to zero size is switched off
        if (1 == 0) {
            setMeasuredDimension(0, 0)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The background is set inside TaskExecutor.runOnUi rather than directly; passing null removes
     * it.
     */
    fun setWatermark(drawable: Drawable?) {
        TaskExecutor.runOnUi(FailureListener {
            background = drawable
        })
    }
}
