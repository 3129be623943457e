package app.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the upstream values accepted by [FilteredCollector].
 */
internal class FilteredFlow(private val upstream: Flow<Int>) : Flow<Int> {

    /**
     * Each collect starts a fresh collection of the upstream.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FilteredCollector(collector))
    }
}
