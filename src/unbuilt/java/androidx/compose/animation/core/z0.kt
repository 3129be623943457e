/*
 * By b, passes a two-dimensional vector to i, hands a placement scope to a text-field helper, or
 * returns Unit without using p1.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$8$1$1$2`
import androidx.compose.ui.layout.Placeable

class z0(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> i(p1 as AnimationVector2D)
            1 -> `CoreTextFieldKt$CoreTextField$8$1$1$2`.a(p1 as Placeable.PlacementScope)
            else -> Unit
        }
    }
}
