/*
 * Detects single taps and records in a shared TapListener whether a tap happened, when it happened
 * and where on screen it landed. Other code can read those fields after touch events have been fed
 * to this detector.
 */
package io.bidmachine.iab.mraid

import android.content.Context
import android.graphics.Point
import android.view.GestureDetector
import android.view.InputDevice
import android.view.MotionEvent

class TapGestureDetector private constructor(
    context: Context,
    val tapListener: TapListener,
) : GestureDetector(context, tapListener) {

    constructor(context: Context) : this(context, TapListener())

    init {
        // With long press turned off, GestureDetector still reports a held finger through
        // onSingleTapUp instead of treating it as a long press.
        setIsLongpressEnabled(false)
    }

    class TapListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Set on each tap and never cleared by this class.
         */
        var tapped = false

        @Volatile
        var tapTimeMillis = 0L

        @Volatile
        var tapPoint: Point? = null

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            tapped = true
            tapTimeMillis = System.currentTimeMillis()
            // Taps injected with SOURCE_CLASS_POINTER carry no screen point
            tapPoint = if (e.source != InputDevice.SOURCE_CLASS_POINTER) {
                Point(e.rawX.toInt(), e.rawY.toInt())
            } else {
                null
            }
            // The superclass returns false, so the event is not reported as consumed.
            return super.onSingleTapUp(e)
        }
    }
}
