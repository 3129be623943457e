/*
 * Turns the config floors into Floor results in order, and appends Fallback last when it is
 * enabled.
 */
package app.pricing

import bidding.BiddingConfig

internal fun BiddingConfig.toFloors() = floors.map {
    BidResult.Floor(it)
}.let {
    if (isFallbackEnabled) {
        it + BidResult.Fallback
    } else {
        it
    }
}
