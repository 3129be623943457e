/*
 * Models one entry in a bidding price ladder, which is either a concrete floor or a fallback that
 * has no price.
 */
package app.pricing

import bid.BidPayload
import price.FloorPrice

internal sealed interface BidResult {

    fun toPrice(): FloorPrice?

    fun toResult(): BidPayload

    data class Floor(val floorPrice: FloorPrice) : BidResult {

        override fun toPrice(): FloorPrice {
            return floorPrice
        }

        override fun toResult(): BidPayload {
            return BidPayload(floorPrice, true, false)
        }
    }

    data object Fallback : BidResult {

        /**
         * Fallback has no price, so callers get null here and BidPayload.EMPTY from toResult.
         */
        override fun toPrice(): FloorPrice? = null

        override fun toResult(): BidPayload = BidPayload.EMPTY
    }
}
