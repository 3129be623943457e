/*
 * Simulates a tap at a point by dispatching a DOWN event and then an UP event to the controller's
 * view.
 */
package io.bidmachine.iab.mraid

import android.graphics.Point
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent

class TouchDispatchCoroutine(
    private val owner: MraidViewController,
    private val point: Point,
) {
    fun dispatch() {
        val view = owner.view
        val downEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y.toFloat(), 0
        ).apply { this.source = InputDevice.SOURCE_CLASS_POINTER }
        view.dispatchTouchEvent(downEvent)
        // Each event is recycled right after dispatch, which returns it to the MotionEvent pool;
        // it must not be used after that.
        downEvent.recycle()
        val upEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat(), 0
        ).apply { this.source = InputDevice.SOURCE_CLASS_POINTER }
        view.dispatchTouchEvent(upEvent)
        upEvent.recycle()
    }
}
