/*
 * Reuses BaseRelayTrigger with its revenue source but makes check return null for every input, so
 * no relay result is ever produced.
 */
package triggers

import app.revenue.RevenueFirstSource
import conditions.ValueContext
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import pricing.FloorPrice

internal class DisabledRelayTrigger(
    relayRevenueSource: RevenueFirstSource,
    key: TriggerKey
) : BaseRelayTrigger(relayRevenueSource, key) {

    override fun check(
        value: TriggerValue<FloorPrice>,
        context: ValueContext
    ): TriggerResult<FloorPrice>? {
        return null
    }
}
