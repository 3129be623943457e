/*
 * Matches an int trigger value against the lists in a ValueContext and reports which entries hit;
 * construction is delegated unchanged to BaseIntConfigTrigger.
 */
package triggers

import conditions.ValueContext
import config.ConfigHost
import core.BaseIntConfigTrigger
import core.IntTriggerResult
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import java.util.logging.Level
import logs.Logs
import storage.Lifetime

internal class IntConfigTrigger(
    config: ConfigHost,
    lifetime: Lifetime,
    key: TriggerKey
) : BaseIntConfigTrigger(config, lifetime, key) {

    override fun check(value: TriggerValue<Int>, context: ValueContext): TriggerResult<Int>? {
        val log = Logs.trigger
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ConfigTrigger] check fired $key. value $value")
        }

        // Each lookup yields the matching list element or null, and a null list counts as no
        // match.
        val values = context.values?.firstOrNull { it == value.value }
        val ids = context.ids?.firstOrNull { it == value.group }
        val categories = context.categories?.firstOrNull { it == value.category }

        // One hit is enough: with values [3, 5], value 5 and the other lists null, the result is
        // IntTriggerResult(key, 5, null, null).
        return if (values != null || ids != null || categories != null) {
            IntTriggerResult(key, values, ids, categories)
        } else {
            null
        }
    }
}
