/*
 * Forwards a captured target and one argument to one of two static helpers chosen by the kind
 * code. Kind 0 takes the first, and every other kind takes the second, with the target cast to d.
 */
package androidx.compose.foundation

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d
import functions.OneArgFunction
import kotlin.jvm.internal.o0
import playback.MediaEvent

class PairDispatchLambda(
    private val target: Any,
    private val kind: Int
) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ClickableKt.a(target as o0, p1 as androidx.compose.ui.node.TraversableNode)
        else -> d.a(target as d, p1 as MediaEvent)
    }
}
