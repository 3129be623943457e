/*
 * Chooses step prices from the bidding config, either as the plain step floors or as prices
 * derived from a base price by target percentages.
 */
package app.pricing

import bidding.BiddingConfig
import java.util.logging.Level
import logging.LogHolder
import price.FloorPrice

internal fun Steps(
    basePrice: FloorPrice,
    tag: String,
    config: BiddingConfig
): Steps = when {
    // A zero base price also takes the plain path, since any percentage of zero would still give
    // zero.
    config.mode != BiddingConfig.Mode.FloorTarget || basePrice == FloorPrice(0.0) -> object :
        Steps {
        override val mode: Int = 1
        override val prices: List<Pair<Int, FloorPrice>>
            get() = config.stepFloors.mapIndexed { index, price ->
                index to price
            }
    }
    else -> object : Steps {
        // mode id of the FloorTarget steps
        override val mode: Int = 4
        // This getter runs on each read, so every access recalculates and logs again. For example,
        // base 2.0 with percent 25 gives 2.5, and with percent -10 gives 1.8.
        override val prices: List<Pair<Int, FloorPrice>>
            get() = config.floorTargetPercents.mapIndexed { index, percent ->
                val price = basePrice.value * (1 + percent / 100.0)
                val log = LogHolder.log
                if (log.isEnabled) {
                    log.logger.log(
                        Level.INFO,
                        "$tag: #$index compute price: ${basePrice.value} * (1 + $percent / 100.0) = $price"
                    )
                }
                index to FloorPrice(price)
            }
    }
}
