/*
 * Exposes an AdStageFlow as a Flow<Int> that passes on stage value 4 and drops every other value.
 * Each collect starts a fresh collection of the underlying flow.
 */
package com.lorrafen.ads

import events.AdStageFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdStatsFilterFlow(
    private val flow: AdStageFlow,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(FilteredFlowCollector(collector))
    }

    private class FilteredFlowCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            if (value == 4) {
                collector.emit(value)
            }
        }
    }
}
