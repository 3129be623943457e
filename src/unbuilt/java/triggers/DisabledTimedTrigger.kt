/*
 * Passes revenue history and lifetime storage to BaseTimedTrigger and overrides check to return
 * null for every input, leaving the trigger unable to match.
 */
package triggers

import app.revenue.RevenueHistorySource
import conditions.ValueContext
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import pricing.FloorPrice
import storage.LifetimeStorage

internal class DisabledTimedTrigger(
    history: RevenueHistorySource,
    lifetimeStorage: LifetimeStorage,
    key: TriggerKey
) : BaseTimedTrigger(history, lifetimeStorage, key) {

    override fun check(
        value: TriggerValue<FloorPrice>,
        context: ValueContext
    ): TriggerResult<FloorPrice>? {
        return null
    }
}
