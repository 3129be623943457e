/*
 * Exposes a StateFlow of Boolean as a Flow that forwards only true values and drops false ones. A
 * StateFlow first delivers its current value and never completes, so collect suspends until the
 * collecting coroutine is cancelled.
 */
package app.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class StateTrueFilterFlow(private val upstream: StateFlow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StateTrueFilterCollector(collector))
    }

    private class StateTrueFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if(value)
                downstream.emit(value)
        }
    }

}
