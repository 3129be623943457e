/*
 * Forwards only true values from any Boolean flow and drops false ones, completing when the
 * upstream completes. Each collect call wraps the given collector in a new filtering collector.
 */
package app.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrueFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueFilterCollector(collector))
    }

    private class TrueFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if(value)
                downstream.emit(value)
        }
    }

}
