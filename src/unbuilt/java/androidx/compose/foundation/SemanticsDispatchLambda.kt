/*
 * Applies one argument-only operation by kind code. Kinds 0 and 1 forward to static helpers, and
 * any other kind returns true unless the ConsentFlowResult equals SHOW_ADS_CONSENT.
 */
package androidx.compose.foundation

import androidx.compose.ui.text.SaversKt
import app.consent.ConsentFlowResult
import functions.OneArgFunction

class SemanticsDispatchLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ProgressSemanticsKt.b(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        1 -> SaversKt.d0(p1)
        else -> (p1 as ConsentFlowResult) != ConsentFlowResult.SHOW_ADS_CONSENT
    }
}
