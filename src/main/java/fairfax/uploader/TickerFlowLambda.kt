/*
 * Suspends for delaySeconds, then emits one Unit; it does not repeat.
 */
package fairfax.uploader

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TickerFlowLambda(
    private val delaySeconds: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Zero or negative seconds give no wait, since delay returns at once.
        delay(delaySeconds.toDuration(DurationUnit.SECONDS))
        collector.emit(Unit)
    }
}
