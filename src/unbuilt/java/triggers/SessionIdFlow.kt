/*
 * Collecting SessionIdFlow collects the wrapped flow through SessionIdMapper, so each upstream
 * Session yields exactly one downstream trigger value, in the same order.
 */
package triggers

import core.TriggerValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logs.Logs
import session.Session
import java.util.logging.Level

/**Maps sessions from the session flow to trigger values holding the session id*/

internal class SessionIdFlow(
    private val flow: Flow<Any?>,
    private val trigger: NewSessionTrigger
) : Flow<TriggerValue<Int>> {

    override suspend fun collect(collector: FlowCollector<TriggerValue<Int>>) {
        flow.collect(SessionIdMapper(collector, trigger))
    }

    /**
     * Holds NewSessionTrigger only to read its key for the log line.
     */
    internal class SessionIdMapper(
        private val collector: FlowCollector<TriggerValue<Int>>,
        private val trigger: NewSessionTrigger
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A non-Session item throws ClassCastException and stops the collection.
            val session = value as Session
            val sessionId = session.id

            // Group and category stay null; only the session id is carried.
            val triggerValue = TriggerValue(sessionId, null, null)
            val log = Logs.trigger
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, "[ConfigTrigger] ${trigger.key} value change: $triggerValue")
            }

            collector.emit(triggerValue)
        }
    }


}
