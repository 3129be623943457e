/*
 * A FrameLayout for native ads that builds label image views from LabelData and reports every
 * dispatched touch to DetectTouchUtils under the "io.bidmachine" tag before normal dispatch.
 */
package io.bidmachine.nativead.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import io.bidmachine.LabelData
import io.bidmachine.util.ContextUtils

internal class NativeAdFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Sizes the label from its dp width and height converted to pixels, and applies the given
     * pixel margins only on the sides, leaving top and bottom margins at zero.
     */
    fun createLabelView(labelData: LabelData, marginStart: Int, marginEnd: Int): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(labelData.image)
            layoutParams = LinearLayout.LayoutParams(
                ContextUtils.dpToPx(context, labelData.widthDp),
                ContextUtils.dpToPx(context, labelData.heightDp)
            ).apply {
                setMargins(marginStart, 0, marginEnd, 0)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The touch is reported before super dispatch, so it is seen even when a child consumes
        // the event.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, ev)
        return super.dispatchTouchEvent(ev)
    }

}
