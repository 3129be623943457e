/*
 * Exposes the four logger-facing accessors by forwarding each call to the loggerDi held in the
 * wrapped bid config, so each result comes straight from that object.
 */
package bid.delegate

import bid.config.BidConfigWrapper
import bid.di.LoggerDi
import bid.flow.BidFlow
import bid.info.BidInfo
import bid.params.BidParams
import bid.source.BidRequestSource
import bid.status.BidStatus

internal class DelegatingBidProvider constructor(
    val bidRequestSource: BidRequestSource,
    val bidConfig: BidConfigWrapper
) : LoggerDi {

    override fun bidParams(): BidParams {
        return bidConfig.loggerDi.bidParams()
    }

    override fun bidInfo(): BidInfo {
        return bidConfig.loggerDi.bidInfo()
    }

    override fun bidFlow(): BidFlow {
        return bidConfig.loggerDi.bidFlow()
    }

    override fun bidStatus(): BidStatus {
        return bidConfig.loggerDi.bidStatus()
    }
}
