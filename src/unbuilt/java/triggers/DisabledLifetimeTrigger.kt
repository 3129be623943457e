/*
 * Inherits everything from BaseLifetimeTrigger except check, which returns null for every floor
 * price value and context, so this trigger never matches.
 */
package triggers

import app.revenue.RevenueLastArrSource
import conditions.ValueContext
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import pricing.FloorPrice

internal class DisabledLifetimeTrigger(
    lifetimeRevenueSource: RevenueLastArrSource,
    key: TriggerKey
) : BaseLifetimeTrigger(lifetimeRevenueSource, key) {

    override fun check(
        value: TriggerValue<FloorPrice>,
        context: ValueContext
    ): TriggerResult<FloorPrice>? {
        return null
    }
}
