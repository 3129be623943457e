/*
 * Maps each upstream Unit to a fresh one-shot ticker flow.
 */
package fairfax.uploader

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TickerFlatMapLambda(
    private val delaySeconds: Int
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Unit>, upstreamValue: Unit) {
        // Ignores upstreamValue and suspends until the inner flow's single delayed Unit is
        // emitted.
        flowCollector.emitAll(flow {
            TickerFlowLambda(delaySeconds).invoke(this)
        })
    }
}
