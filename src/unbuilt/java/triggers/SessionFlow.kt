/*
 * Adapts a flow of SessionRecord objects into TriggerValue<Int> values holding each record's id:
 * collect wraps the downstream collector in SessionFlowMapper, and every upstream item goes
 * through it.
 */
package triggers

import core.TriggerValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logs.Logs
import tracker.SessionRecord
import java.util.logging.Level

internal class SessionFlow(
    private val flow: Flow<Any?>,
    private val trigger: SessionTrigger
) : Flow<TriggerValue<Int>> {

    override suspend fun collect(collector: FlowCollector<TriggerValue<Int>>) {
        flow.collect(SessionFlowMapper(collector, trigger))
    }

    internal class SessionFlowMapper(
        private val collector: FlowCollector<TriggerValue<Int>>,
        private val trigger: SessionTrigger
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // An item that is not a SessionRecord throws ClassCastException here and ends the
            // collection.
            val session = value as SessionRecord
            val sessionId = session.id

            // Only the value slot is filled; the other two TriggerValue fields stay null.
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
