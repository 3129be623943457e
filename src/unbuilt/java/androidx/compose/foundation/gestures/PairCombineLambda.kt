/*
 * A two-argument operation chosen by kind code. Kind 0 forwards a saver scope and a state to a
 * static helper, and any other kind appends an element to a comma-separated string.
 */
package androidx.compose.foundation.gestures

import functions.TwoArgFunction

class PairCombineLambda(private val kind: Int) : TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> AnchoredDraggableState.Companion.d(p1 as androidx.compose.runtime.saveable.SaverScope, p2 as AnchoredDraggableState<*>)
        else -> (p1 as String).combine(p2)
    }

    private companion object {
        private fun String.combine(element: Any?): String {
            // An empty accumulator takes the element alone; otherwise a comma and a space separate
            // them. For example, "a" and 2 give "a, 2".
            return if (this.isEmpty()) element.toString() else "$this, $element"
        }
    }
}
