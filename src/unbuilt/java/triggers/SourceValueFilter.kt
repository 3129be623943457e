/*
 * Turns source events into string trigger values for SourceTrigger and drops repeats: only a
 * StringSourceEvent whose value differs, ignoring case, from the stored source is saved and
 * emitted.
 */
package triggers

import core.TriggerValue
import events.SourceEvent
import events.StringSourceEvent
import kotlinx.coroutines.flow.FlowCollector
import logs.Logs
import java.util.logging.Level

internal class SourceValueFilter<T>(
    private val collector: FlowCollector<TriggerValue<String>>,
    private val trigger: SourceTrigger
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val storedSource = trigger.storedValue
        // Anything that is not a SourceEvent throws ClassCastException; other SourceEvent kinds go
        // to the else branch and are dropped.
        val event = value as SourceEvent
        val triggerValue = when (event) {
            is StringSourceEvent -> {
                // With stored "Ads", an event "ads" is dropped while "organic" is saved and passed
                // on; a null stored value never equals, so the first event always passes.
                if (!event.value.equals(storedSource.get(), ignoreCase = true)) {
                    // The new value is stored before the downstream emit, so it stays saved even
                    // if that emit fails.
                    storedSource.set(event.value)

                    TriggerValue(event.value, null, null)
                        .also {
                            val log = Logs.trigger
                            val level = Level.FINE
                            if (log.enabled) {
                                log.logger.log(level, "[ConfigTrigger] ${trigger.key} value change: $it")
                            }
                        }
                } else {
                    null
                }
            }
            else -> null
        }

        triggerValue?.apply {
            collector.emit(this)
        }

    }

}
