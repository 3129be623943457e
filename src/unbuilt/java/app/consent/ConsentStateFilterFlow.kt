/*
 * Filters hot-start consent results. A result is forwarded only when it is neither FINISH nor
 * BLOCKED_BY_AGATE and the activity the manager currently tracks is not a ConsentActivity.
 */
package app.consent

import com.lorrafen.consent2.ui.consent.ConsentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentStateFilterFlow(private val upstream: HotStartFlow, private val manager: ConsentManagerImpl) : Flow<ConsentFlowResult> {

    override suspend fun collect(collector: FlowCollector<ConsentFlowResult>) {
        upstream.collect(ConsentStateFilterCollector(collector, manager))
    }

    private class ConsentStateFilterCollector(private val downstream: FlowCollector<ConsentFlowResult>, private val manager: ConsentManagerImpl) : FlowCollector<ConsentFlowResult> {

        override suspend fun emit(value: ConsentFlowResult) {
            val res = value
            // The activity is read again at each emission, so the same result can pass at one
            // moment and be dropped while a ConsentActivity is current.
            val shouldCollect = res != ConsentFlowResult.FINISH && res != ConsentFlowResult.BLOCKED_BY_AGATE && (manager.activityTracker.current() !is ConsentActivity)
            if(shouldCollect)
                downstream.emit(value)
        }
    }
}
