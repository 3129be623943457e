/*
 * Calls the wrapped function with both arguments and casts the result to ConsentFlowResult,
 * throwing if it is any other type.
 */
package consent

import androidx.compose.ui.text.b1_2

import app.consent.ConsentFlowResult

class BiFunctionAdapter(
    val function: b1_2,
) : x20.b_2<Any, Any, ConsentFlowResult> {

    override fun apply(
        p0: Any,
        p1: Any
    ): ConsentFlowResult {
        return function.invoke(p0, p1) as ConsentFlowResult
    }
}
