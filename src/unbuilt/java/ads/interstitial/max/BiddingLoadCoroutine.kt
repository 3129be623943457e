/*
 * Walks one bidding waterfall for an interstitial. One coroutine awaits the cache on the IO
 * dispatcher while another tries each floor price from the loader in list order, awaiting a price
 * signal first and reporting every attempt with its latency. The first loaded result resets the
 * retry timeout, goes to loader.onResult and ends the walk, while failed floors wait a retry delay
 * before the next one. When the loop ends, the loader is set to its idle state and destroyed.
 */
package ads.interstitial.max

import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import config.AttemptConfig
import loading.LoadRequest
import loading.LoadResult
import logging.LogHolder
import price.FloorPrice
import reporting.AttemptReport
import request.AdRequest

/** Logs at FINE level; the message is only built when logging is enabled. */
internal inline fun logFine(message: () -> String) {
    // Because the function is inline, passing the message lambda costs no object allocation.
    val log = LogHolder.log
    if (log.isEnabled) {
        log.logger.log(Level.FINE, message())
    }
}

internal class BiddingLoadCoroutine(
    private val loader: BiddingInterstitialMaxMediatorLoader,
    private val request: LoadRequest,
    private val listener: AdRequest,
    private val scope: CoroutineScope
) {
    /**
     * Returns right after launching two sibling coroutines in scope; the floor loop does not wait
     * for the cache coroutine to finish.
     */
    fun run() {
        scope.launch(Dispatchers.IO) {
            loader.awaitCache(request.timeout, request.useCache)
        }

        scope.launch {
            val prices = loader.getPrices()

            // position is compared with prices.lastIndex below, so it is expected to equal the
            // element's index in the list.
            for ((position, floor) in prices) {
                val value = floor.value
                loader.awaitPrice()

                // Checked after the awaitPrice suspension, so a cancelled scope stops before
                // another load is attempted; the break falls through to the idle reset and destroy
                // after the loop.
                if (!isActive) {
                    logFine {
                        "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(${loader.getMode()}): interrupted, skip load cycle"
                    }
                    break
                }

                // Latency is now minus startAt; for example, a start of 1000 and an end of 1350
                // report latencyMs 350.
                val startAt = loader.calendar.now()
                val config = AttemptConfig(
                    floorPrice = FloorPrice(value),
                    isBidding = true,
                    withPriority = false
                )

                logFine {
                    "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(${loader.getMode()}): try to load ad with floor $value"
                }
                val adunit = loader.biddingConfig.adUnitId()

                val result = loader.loadAttempt(
                    adUnitId = adunit,
                    floorPrice = FloorPrice(value),
                    attemptConfig = config,
                    listener = listener
                )

                // Only a loaded result carries the impression price and ad source; failed attempts
                // are reported without them.
                if (result is LoadResult.Loaded) {
                    loader.reporter?.report(
                        adReport = AttemptReport(
                            formatId = loader.biddingConfig.getMode().id,
                            floorPrice = value,
                            adUnitId = loader.biddingConfig.adUnitId(),
                            latencyMs = loader.calendar.now() - startAt,
                            price = result.ad.impressionData().price(),
                            adSourceId = result.ad.impressionData().getAdSource()
                        )
                    )

                    // The retry timeout is reset only on success; failed floors only call
                    // nextDelay on it.
                    loader.adRetryTimeout.reset()
                    logFine {
                        "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(${loader.getMode()}): return $result"
                    }
                    loader.onResult(result)
                    break
                }

                loader.reporter?.report(
                    AttemptReport(
                        formatId = loader.biddingConfig.getMode().id,
                        floorPrice = value,
                        adUnitId = loader.biddingConfig.adUnitId(),
                        latencyMs = loader.calendar.now() - startAt,
                    )
                )

                // Wait before the next floor unless this was the last one
                if (position < prices.lastIndex) {
                    // With three floors lastIndex is 2, so delays follow positions 0 and 1 and
                    // none follows position 2.
                    val delayMs = loader.adRetryTimeout.nextDelay()

                    logFine {
                        "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(${loader.getMode()}): delay $delayMs"
                    }
                    delay(delayMs.milliseconds)

                } else {
                    logFine {
                        "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(${loader.getMode()}): delay skipped"
                    }
                }
            }

            // Reached after a success, after the last floor fails, or after an interruption.
            loader.state = loader.idleState
            loader.destroy(false)
        }
    }
}
