/*
 * Keeps everything from BaseIntConfigTrigger except check, which always returns null, so this
 * trigger never produces a result.
 */
package triggers

import conditions.ValueContext
import config.ConfigHost
import core.BaseIntConfigTrigger
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import storage.Lifetime

internal class DisabledIntConfigTrigger(
    config: ConfigHost,
    lifetime: Lifetime,
    key: TriggerKey
) : BaseIntConfigTrigger(config, lifetime, key) {

    override fun check(value: TriggerValue<Int>, context: ValueContext): TriggerResult<Int>? {
        return null
    }
}
