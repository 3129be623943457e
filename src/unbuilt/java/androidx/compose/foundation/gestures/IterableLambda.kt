/*
 * Kind 0 forwards a PointerType to a static helper. Any other kind returns the iterator of an
 * ElementSequence argument.
 */
package androidx.compose.foundation.gestures

import functions.OneArgFunction
import sequences.ElementSequence

class IterableLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> DraggableElement.a(p1 as androidx.compose.ui.input.pointer.PointerType)
        else -> (p1 as ElementSequence<*>).iterator()
    }
}
