package triggers

import kotlinx.coroutines.flow.FlowCollector
import session.Session
import session.SessionState

/**
 * A FlowCollector filter that only emits a Session
 * if it is for a started state.
 */
internal class StartedStateFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if the upstream flow emits anything other than a Session.
        val session = value as Session

        // Sessions in any other state are dropped without notice.
        if (session.state == SessionState.STARTED) {
            collector.emit(value)
        }
    }
}
