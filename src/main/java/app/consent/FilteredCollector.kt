package app.consent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes on only the value 101.
 */
internal class FilteredCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Any other value is dropped, and downstream is not called.
        if (value == 101) {
            downstream.emit(value)
        }
    }
}
