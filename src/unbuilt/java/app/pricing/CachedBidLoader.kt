/*
 * Wraps an Amazon bid loader so that a response it receives through onResponse is kept and
 * returned by later loadBid calls instead of delegating to the base loader again; nothing here
 * clears it.
 */
package app.pricing

import amazon.AmazonWrapper
import amazon.BidResponse
import amazon.bid.BaseAmazonBidLoader
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import logging.LogHolder

abstract class CachedBidLoader(
    amazonWrapper: AmazonWrapper,
    logTag: String
) : BaseAmazonBidLoader(amazonWrapper, logTag) {

    private val cachedResponse = AtomicReference<BidResponse?>()

    override suspend fun loadBid(): BidResponse? {
        // Reading the reference once keeps the null check and the returned value consistent if
        // another thread sets it in between.
        val cachedResponse = this.cachedResponse.get()
        return if (cachedResponse != null) {
            val log = LogHolder.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$logTag load bid failed: already loaded")
            }
            cachedResponse
        } else {
            super.loadBid()
        }
    }

    override fun onResponse(response: BidResponse) {
        cachedResponse.set(response)
    }
}
