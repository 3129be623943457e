/*
 * Wraps an Int flow and forwards to the collector only values equal to 101, dropping every other
 * value; each collect call wraps the given collector in a new filtering collector.
 */
package app.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntFilterFlow(private val upstream: Flow<Int>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IntFilterCollector(collector))
    }

    private class IntFilterCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            if(value == 101)
                downstream.emit(value)
        }
    }
}
