/*
 * Loads a rewarded ad by trying the loader's floor prices in order, one load attempt per price,
 * until one succeeds or the list runs out. LoadBlock starts two coroutines in the given scope: one
 * waits for the loader's setup on the IO dispatcher, and the other runs the price cycle. Through
 * with(loader), the cycle waits for readiness, loads, reports each attempt, backs off between
 * failures and hands a success to deliverResult. When the loop ends, it resets the loader state
 * and calls complete(false).
 */
package bidding.rewarded

import adslog.LogHolder
import app.ads.rewarded.RewardedMediatorParams
import app.ads.rewarded.RewardedResult
import attemptreport.AttemptReport
import floor.FloorPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loadparams.LoadParams
import request.AdRequest2
import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds

internal class LoadBlock(
    private val loader: RewardedBiddingLoader,
    private val params: RewardedMediatorParams,
    private val adRequest: AdRequest2,
    private val scope: CoroutineScope
) {

    /**
     * Both launches return at once, so run waits for neither job, and nothing here makes setup
     * finish before the cycle starts.
     */
    fun run() {
        scope.launch(Dispatchers.IO) {
            WaitForSetup(loader, params).run()
        }
        scope.launch {
            LoadCycle(loader, adRequest).run(this)
        }
    }

    class WaitForSetup(
        private val loader: RewardedBiddingLoader,
        private val params: RewardedMediatorParams
    ) {

        suspend fun run() {
            loader.awaitSetup(params.timeoutMillis, params.timeoutEnabled)
        }
    }

    class LoadCycle(
        private val loader: RewardedBiddingLoader,
        private val adRequest: AdRequest2
    ) {

        /**
         * Inside with(loader), mode, timeProvider, biddingConfig, attemptReporter, adRetryTimeout
         * and state all resolve against the loader, so this cycle reads and writes the loader's
         * shared state.
         */
        suspend fun run(scope: CoroutineScope) = with(loader) {
            val prices = modeSource.prices
            for ((index, price) in prices) {
                val floor = price.value
                // Cancellation is checked once per price, before any work; breaking here still
                // reaches the state reset and complete(false) below.
                if (!scope.isActive) {
                    if (LogHolder.log.isEnabled) {
                        LogHolder.log.logger.log(
                            Level.FINE,
                            "MaxMediatorLoader [REWARDED][Applovin Max Multiadunits] Mode($mode): interrupted, skip load cycle"
                        )
                    }
                    break
                }

                awaitReady()

                // Taken after awaitReady, so attemptTime measures the loadAd call and not the wait
                // for readiness.
                val loadStartTime = timeProvider.now()
                val floorPrice = FloorPrice(floor)

                val id = biddingConfig.adUnitId
                if (LogHolder.log.isEnabled) {
                    LogHolder.log.logger.log(
                        Level.FINE,
                        "MaxMediatorLoader [REWARDED][Applovin Max Multiadunits] Mode($mode): try to load ad with floor $floor"
                    )
                }

                when (
                    val result = loadAd(
                        id,
                        floorPrice,
                        LoadParams(floorPrice, true, false),
                        adRequest
                    )
                ) {
                    !is RewardedResult.Success -> {
                        // A failed attempt is reported without revenue or ad source; a null
                        // attemptReporter skips reporting.
                        attemptReporter?.report(
                            AttemptReport(
                                mode = biddingConfig.mode.id,
                                price = floor,
                                adUnitId = biddingConfig.adUnitId,
                                attemptTime = timeProvider.now() - loadStartTime
                            )
                        )

                        // Only failures before the last price wait. With three prices, failures at
                        // index 0 and 1 each wait nextDelayMillis, and a failure at index 2 ends
                        // the loop at once.
                        if (index < prices.lastIndex) {
                            val millis = adRetryTimeout.nextDelayMillis()
                            if (LogHolder.log.isEnabled) {
                                LogHolder.log.logger.log(
                                    Level.FINE,
                                    "MaxMediatorLoader [REWARDED][Applovin Max Multiadunits] Mode($mode): delay $millis"
                                )
                            }
                            // If the scope is cancelled during this delay, delay throws
                            // CancellationException, and the reset below is not reached.
                            delay(millis.milliseconds)
                        } else {
                            if (LogHolder.log.isEnabled) {
                                LogHolder.log.logger.log(
                                    Level.FINE,
                                    "MaxMediatorLoader [REWARDED][Applovin Max Multiadunits] Mode($mode): delay skipped"
                                )
                            }
                        }
                    }
                    is RewardedResult.Success -> {
                        attemptReporter?.report(
                            AttemptReport(
                                mode = biddingConfig.mode.id,
                                price = floor,
                                adUnitId = biddingConfig.adUnitId,
                                attemptTime = timeProvider.now() - loadStartTime,
                                revenue = result.ad.impressionData.revenue,
                                adSource = result.ad.impressionData.adSource
                            )
                        )

                        // adRetryTimeout lives on the loader, so resetting it here affects every
                        // later cycle that uses this loader.
                        adRetryTimeout.reset()
                        if (LogHolder.log.isEnabled) {
                            LogHolder.log.logger.log(
                                Level.FINE,
                                "MaxMediatorLoader [REWARDED][Applovin Max Multiadunits] Mode($mode): return $result"
                            )
                        }
                        deliverResult(result)
                        break
                    }
                }
            }

            // This runs after a success as well, so complete(false) is called even when an ad was
            // delivered.
            state = defaultState
            complete(false)
        }
    }
}
