/*
 * Loads a banner by trying a list of floor prices from the injected Steps bidder in order,
 * stopping at the first success. load checks the bidding config, creates a per-load
 * AttemptReporter and runs two coroutines inside runLoad: a timeout waiter on Dispatchers.IO and
 * the floor loop. Each floor attempt is reported through handleSuccess or handleFailure. The
 * shared RetryTimeout spaces out failed attempts and is reset when a cycle ends in success or
 * exhausts its floors.
 */
package maxbanner

import adrequest.AdRequest
import apptracker.ApplicationTracker
import attemptlog.AttemptLogger
import attemptreport.AttemptReport
import attemptreport.AttemptReporter
import attempttracker.AttemptTracker
import bannerconfig.BannerConfig
import bannerconfig.BiddingConfig
import com.lorrafen.ads.AdType
import floor.FloorPrice
import app.pricing.Steps
import `is`.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loggerdi.LoggerDi
import maxbid.BidParams
import maxbid.BidResult
import maximpression.ImpressionFloor
import maxlog.LogHolder
import maxwrapper.MaxWrapper
import retry.RetryTimeout
import java.util.logging.Level
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Ad attempt provider for Max mediator's bidding. Attempts to load ads based on their floor prices.
 */

internal class BiddingBannerMaxMediatorLoader(

    maxWrapper: MaxWrapper,
    config: BannerConfig,
    private val biddingConfig: BiddingConfig,
    bannerViewPool: BannerViewPool,
    calendar: Calendar,
    attemptLogger: AttemptLogger,
    loggerDi: LoggerDi,
    controllerAttemptTracker: AttemptTracker,
    applicationTracker: ApplicationTracker,
    private val adRetryTimeout: RetryTimeout,
    private val bidder: Steps,

    ) : MediatorLoader(
    maxWrapper,
    config,
    bannerViewPool,
    calendar,
    attemptLogger,
    loggerDi,
    controllerAttemptTracker,
    applicationTracker
),
    Steps by bidder {

    /**
     * The unchecked cast makes loadArgs a precondition: anything other than BidParams, null
     * included, throws before any state changes.
     */
    override suspend fun load(loadArgs: Any?, adRequest: AdRequest) {
        val args = loadArgs as BidParams
        // When disabled, no reporter is created and no attempt is tracked; only the loading flag
        // is cleared.
        if (!biddingConfig.isEnabled()) {
            logFine {
                "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] " +
                        "Mode(${bidder.getMode()}): load attempt -> disabled"
            }
            setLoading(false)
            return
        }

        // A fresh reporter per load call, so reports from handleSuccess and handleFailure belong
        // to this request and mode.
        attemptReporter = AttemptReporter(AdType.BANNER, adRequest, biddingConfig.getMode().id)
        attemptTracker.onAttempt(attemptSource)

        runLoad {
            // Runs alongside the floor loop on the IO dispatcher, driven only by the delay and
            // flag carried in the BidParams.
            launch(Dispatchers.IO) {
                awaitTimeout(args.delayMs, args.flag)
            }

            launch {
                val getBannerFloorResult = bidder.getPrices()
                // Each element's first component is compared with the list's lastIndex below, and
                // the second is the floor to try.
                for ((index, floorPrice) in getBannerFloorResult) {
                    // Checked before every floor, so a cancellation takes effect between attempts
                    // and falls through to the idle finish below.
                    if (!isActive) {
                        // Job was canceled, finish loading cycle.
                        logFine {
                            "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] " +
                                    "Mode(${bidder.getMode()}): interrupted, skip load cycle"
                        }
                        break
                    }

                    // Captured per floor so the reported loadingTime covers only this attempt.
                    val startTime = calendar.now()
                    val impressionFloor = ImpressionFloor(floorPrice, true, false)
                    logFine {
                        "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] " +
                                "Mode(${bidder.getMode()}): try to load ad with floor ${floorPrice.value}"
                    }

                    // The same BidParams and ad unit are reused for every floor; only the floor
                    // values change between attempts.
                    val amazonResult = loadAd(
                        bid = args,
                        unitId = biddingConfig.getAdUnitId(),
                        floorPrice = floorPrice,
                        impressionFloor = impressionFloor,
                        adRequest = adRequest
                    )

                    when (amazonResult) {
                        is BidResult.Success -> {
                            handleSuccess(floorPrice, amazonResult, startTime)
                            loadState = idleLoadState
                            setLoading(false)
                            // Returning here skips the shared finish after the loop, so the state
                            // and loading flag are cleared once.
                            return@launch
                        }

                        else -> {
                            handleFailure(floorPrice, startTime)

                            // With three floors that all fail, the first two attempts each wait
                            // nextDelay() before the next floor, and the third takes the else
                            // branch.
                            if (index < getBannerFloorResult.lastIndex) {
                                val delay = adRetryTimeout.nextDelay()
                                logFine {
                                    "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] " +
                                            "Mode(${bidder.getMode()}): delay $delay"
                                }
                                delay(delay.toDuration(DurationUnit.MILLISECONDS))
                            } else {
                                // Resetting after the last floor means the next load cycle starts
                                // its delays from the beginning.
                                adRetryTimeout.reset()
                                logFine {
                                    "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] " +
                                            "Mode(${bidder.getMode()}): delay skipped"
                                }
                            }
                        }
                    }
                }

                // All floors tried or loading interrupted: finish the load cycle.
                loadState = idleLoadState
                // Reached when every floor failed or the job was cancelled, leaving the loader
                // idle and not loading.
                setLoading(false)
            }
        }
    }

    /**
     * Unlike failures, a success report carries the impression revenue as bidFloor, and the retry
     * delays are reset before the result is handed to onResult.
     */
    private fun handleSuccess(
        floorPrice: FloorPrice,
        amazonResult: BidResult.Success,
        startTime: Long
    ) {
        // The safe call skips reporting if no reporter has been set.
        attemptReporter?.report(
            AttemptReport(
                mode = biddingConfig.getMode().id,
                adapterId = biddingConfig.getAdUnitId(),
                price = floorPrice.value,
                loadingTime = calendar.now() - startTime,
                bidFloor = amazonResult.ad.impression.getRevenue()
            )
        )
        adRetryTimeout.reset()
        logFine {
            "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] " +
                    "Mode(${bidder.getMode()}): return $amazonResult"
        }
        onResult(amazonResult)
    }

    /**
     * Records a failed attempt with its floor and elapsed time; retry spacing is left to the loop.
     */
    private fun handleFailure(
        floorPrice: FloorPrice,
        startTime: Long
    ) {
        attemptReporter?.report(
            AttemptReport(
                mode = biddingConfig.getMode().id,
                adapterId = biddingConfig.getAdUnitId(),
                price = floorPrice.value,
                loadingTime = calendar.now() - startTime
            )
        )
    }

    // Builds the message only when logging is enabled.
    private inline fun logFine(message: () -> String) {
        // The lambda is only invoked when logging is enabled, so the message strings are built
        // only then.
        val log = LogHolder.log
        if (log.enabled) {
            log.logger.log(Level.FINE, message())
        }
    }
}
