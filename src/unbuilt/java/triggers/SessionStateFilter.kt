package triggers

import kotlinx.coroutines.flow.FlowCollector
import tracker.SessionRecord

/**
 * Passes on only session records whose state is 101.
 */
internal class SessionStateFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws if the flow emits anything other than a SessionRecord. Records in any other state
        // are dropped.
        if ((value as SessionRecord).state == 101) {
            collector.emit(value)
        }
    }
}
