/*
 * Passes the single revenue source and lifetime storage straight to BaseSessionTrigger, while
 * check always returns null, so the trigger never yields a result for any floor price.
 */
package triggers

import app.revenue.RevenueSingleSource
import conditions.ValueContext
import core.BaseSessionTrigger
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import pricing.FloorPrice
import storage.LifetimeStorage

internal class DisabledSessionTrigger(
    revenue: RevenueSingleSource,
    lifetimeStorage: LifetimeStorage,
    key: TriggerKey
) : BaseSessionTrigger(revenue, lifetimeStorage, key) {

    override fun check(
        value: TriggerValue<FloorPrice>,
        context: ValueContext
    ): TriggerResult<FloorPrice>? {
        return null
    }
}
