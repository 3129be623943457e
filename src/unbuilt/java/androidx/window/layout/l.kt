/*
 * Single-argument function object; b selects which cast and delegate call apply to the argument,
 * and any b other than 0 or 1 takes the last branch.
 */
package androidx.window.layout

import com.lorrafen.ads.fragmentation.OguryFragment

class l(val b: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.b) {
            0 -> WindowMetricsCalculator.Companion.b(p1 as WindowMetricsCalculator)
            1 -> {
                p1 as Map.Entry<*, *>
                j20.h((p1.key as j20.d).a, p1.value)
            }
            else -> OguryFragment.c(p1 as Boolean?)
        }
    }
}
