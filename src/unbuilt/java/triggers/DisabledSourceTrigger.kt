/*
 * Hands the revenue source, session counter source, lifetime and key unchanged to
 * BaseSourceTrigger; only check is overridden, returning null for any floor price value and
 * context.
 */
package triggers

import app.revenue.CounterSource
import app.revenue.RevenueSingleSource
import conditions.ValueContext
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import pricing.FloorPrice
import storage.Lifetime

internal class DisabledSourceTrigger(
    revenueSource: RevenueSingleSource,
    sessionRevenueSource: CounterSource,
    lifetime: Lifetime,
    key: TriggerKey
) : BaseSourceTrigger(revenueSource, sessionRevenueSource, lifetime, key) {

    override fun check(
        value: TriggerValue<FloorPrice>,
        context: ValueContext
    ): TriggerResult<FloorPrice>? {
        return null
    }
}
