/*
 * By b, either passes a Rect to r or ignores the argument and returns Unit.
 */
package androidx.compose.animation.core

import androidx.compose.ui.geometry.Rect

class i1(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> r(p1 as Rect)
            else -> Unit
        }
    }
}
