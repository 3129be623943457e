/*
 * Routes one argument to one of two lambda bodies, chosen by b.
 */
package androidx.compose.animation.core

import app.consent.ConsentFlowState

class d0_2(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        // Any nonzero b takes the consent branch, where a null or wrongly typed p1 fails the cast.
        return when (b) {
            0 -> i(p1 as AnimationScope<*, *>)
            else -> p1 as ConsentFlowState == ConsentFlowState.FINISH
        }
    }
}
