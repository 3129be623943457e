package handlers

import com.inmobi.media.Fh

// Merged callback: index selects which body runs.
class ValueFunction(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (this.index != 0) {
            // Cast only; a non-Boolean input throws ClassCastException.
            p1 as Boolean
        } else {
            Fh.a(p1 as String)
        }
    }
}
