/*
 * Chooses one argument-only operation by kind code. Kinds 0 and 1 forward to static helpers, and
 * any other kind returns the length of a CharSequence, for example 5 for "hello".
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.ui.input.pointer.PointerInputChange
import functions.OneArgFunction

class LengthLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DragGestureDetectorKt.m(p1 as PointerInputChange)
        1 -> LazyStaggeredGridMeasureKt.b(p1 as androidx.compose.ui.layout.Placeable.PlacementScope)
        else -> (p1 as CharSequence).length
    }
}
