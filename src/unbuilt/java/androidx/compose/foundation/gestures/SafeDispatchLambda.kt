/*
 * Selects one argument-only operation by kind code. The secondary constructor ignores its parser
 * and always yields kind 2, which parses an HTTP Response.
 */
package androidx.compose.foundation.gestures

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c_2
import request.ResponseParser
import okhttp3.Response
import functions.OneArgFunction

class SafeDispatchLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    constructor(@Suppress("UNUSED_PARAMETER") source: ResponseParser) : this(2)

    /**
     * For any kind above 1, use closes the response even when parse throws, and passes parse's
     * result through.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableDefaults.a(p1 as Float)
        1 -> c_2.a("timer_container", p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        else -> (p1 as Response).use { ResponseParser.parse(it) }
    }
}
