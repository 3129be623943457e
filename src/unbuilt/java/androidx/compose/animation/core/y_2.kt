/*
 * By b, handles an animation scope, forwards an Mj to Ej.a, or tests whether a consent decision
 * equals ACCEPTED.
 */
package androidx.compose.animation.core

import com.inmobi.media.Ej
import com.inmobi.media.Mj
import decision.ConsentDecision

class y_2(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> f(p1 as AnimationScope<*, *>)
            1 -> Ej.a(p1 as Mj)
            else -> p1 as ConsentDecision == ConsentDecision.ACCEPTED
        }
    }
}
