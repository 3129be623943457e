package triggers

import collectors.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import v40.l1_2

/**
 * Wraps a flow. Mode 0 passes on only started sessions; any other mode
 * collects the inner flow of the wrapped [l1_2] through a [ForwardingCollector].
 */
internal class TriggerFlowWrapper(
    val flow: Flow<Any?>,
    val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Mode 0 expects Session items. Other modes cast, so a flow that is not an l1_2 fails
            // only when collected.
            0 -> flow.collect(StartedStateFilter(collector))
            else -> (flow as l1_2<*>).b.collect(ForwardingCollector(collector))
        }
    }
}
