/*
 * Loads a MAX interstitial by walking the configured main floors in order, creating a fresh ad for
 * each floor and suspending until its load listener resumes the attempt. The first success is
 * handed to the base loader and ends the walk. Between failed attempts it waits for the retry
 * timeout's next delay. The walk runs in loadJob, which destroy cancels. Every exit of the walk
 * copies lastError into reportedError and calls destroy(false), which detaches and destroys the
 * current ad and reports the finish to the attempt tracker.
 */
package ads.interstitial.max

import android.app.Activity
import app.AppTracker
import app.pricing.BidResult
import bidding.toFloors
import calendar.TimeSource
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.lorrafen.ads.AdMediatorType
import config.BiddingConfig
import config.ConfigProvider
import counter.AttemptCounter
import consent.LoggerDi
import dispatchers.AppDispatchers
import failure.LoadFailure
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import load.LoadAttemptResult
import load.LoadParams
import logging.LogHolder
import max.MaxWrapper
import max.setFloorPrice
import max.toLocalExtraParameter
import mediator.BaseMediatorLoader
import request.AdRequest
import retry.RetryTimeout
import state.LoadState
import tracker.AttemptTracker
import waterfall.WaterfallAttemptLogger
import kotlin.time.Duration.Companion.milliseconds

internal class MainFloorsInterstitialMaxMediatorLoader(
    private val activity: Activity,
    val analytics: MaxWrapper,
    private val extraParams: ConfigProvider,
    private val biddingConfig: BiddingConfig,
    private val logger: LoggerDi,
    private val calendar: TimeSource,
    private val amazonLoader: AmazonLoader,
    private val controllerAttemptTracker: AttemptTracker,
    private val waterfallAttemptLogger: WaterfallAttemptLogger,
    private val adRetryTimeout: RetryTimeout,
    applicationTracker: AppTracker,
) : BaseMediatorLoader<LoadFailure, LoadParams>(applicationTracker) {

    private val mediator: AdMediatorType = AdMediatorType.MEDIATOR

    /**
     * Kept so destroy can cancel a floor walk that is still running.
     */
    private var loadJob: Job? = null

    /**
     * Copied into reportedError before the walk calls destroy, so its message becomes the attempt
     * result sent to trackFinish.
     */
    var lastError: MaxError? = null

    /**
     * Replaced on every attempt; destroy only detaches and destroys the ad stored here.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * The counter from floor.toResult() is shared by the revenue and load listeners. The call only
     * returns once AdLoadListener resumes the continuation.
     */
    private suspend fun loadAttempt(
        adUnit: String,
        floor: BidResult,
        adMeta: AdRequest
    ): LoadAttemptResult =
        floor.toResult().let { attempt ->
            val loadTime = calendar.now()
            // Fetched before suspending; when the loader yields nothing, no extra parameter is set
            // on the ad.
            val amazonParams = amazonLoader.load()?.toLocalExtraParameter()
            suspendCancellableCoroutine { continuation ->
                val ad = MaxInterstitialAd(adUnit, activity).apply {
                    setLocalExtraParameter("is_muted", true)
                    setRevenueListener(AdRevenueForwarder(this@MainFloorsInterstitialMaxMediatorLoader, adMeta, loadTime, attempt, adUnit))
                    // Both listeners are attached before loadAd below, so no callback from this
                    // load can arrive unhandled.
                    setListener(
                        AdLoadListener(
                            adMeta = adMeta,
                            loadTime = loadTime,
                            loader = this@MainFloorsInterstitialMaxMediatorLoader,
                            attempt = attempt,
                            placement = adUnit,
                            continuation = continuation,
                            ad = this
                        )
                    )
                }
                extraParams.parameters().forEach(ad::setExtraParameter)
                ad.setFloorPrice(floor.toPrice()?.value?.toDouble())
                // Cleared before each load, so only errors recorded after this point are reported.
                reportedError = null
                amazonParams?.let { (key, value) -> ad.setLocalExtraParameter(key, value) }
                ad.loadAd()
                interstitialAd = ad
            }
        }

    override fun destroy(force: Boolean): LoadState<LoadFailure> {
        loadJob?.cancel()
        // Cleanup runs when the base loader accepts the Idle result, or whenever force is true;
        // otherwise only the job is cancelled.
        val isMainLoading = handleResult(LoadAttemptResult.Idle(requestState())) || force
        if (isMainLoading) {
            interstitialAd?.let { ad ->
                LogHolder.debugLog.log { "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(5) destroy interstitial" }
                // Listeners are detached first so the destroyed ad no longer calls back into this
                // loader or forwards revenue.
                ad.setListener(null)
                ad.setRevenueListener(null)
                ad.destroy()
            }
            interstitialAd = null

            // reportedError is null when no error was recorded, so the finish is then tracked with
            // a null result.
            controllerAttemptTracker.trackFinish(
                mediator,
                attemptResult = reportedError?.message
            )
        }
        return loadState()
    }

    override suspend fun load(params: LoadParams, adMeta: AdRequest) {
        val floors = biddingConfig.mainFloors()
        // With no floors there is no attempt, and trackStart is never called.
        if (floors.isEmpty()) {
            LogHolder.debugLog.log { "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(5): main floors empty -> disabled" }
            destroy(false)
            return
        }
        val floorsSelection = toFloors(biddingConfig)
        val counter = AttemptCounter(floors.toList(), hasBidding = true, mainFloorsDisabled = false)
        controllerAttemptTracker.trackStart(mediator, counter)
        coroutineScope {
            // Runs on the main dispatcher alongside the walk; coroutineScope keeps load suspended
            // until both children finish.
            launch(AppDispatchers.main) {
                waitForPrepare(params.timeoutMillis, isMuted = params.isMuted)
            }
            loadJob = launch {
                for ((index, floor) in floorsSelection.withIndex()) {
                    awaitLoadAllowed()
                    // Checked after awaiting permission, so a walk cancelled during the wait stops
                    // before creating another ad.
                    if (!isActive) {
                        LogHolder.debugLog.log { "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(5): interrupted, skip main load cycle" }
                        reportedError = lastError
                        destroy(false)
                        return@launch
                    }
                    LogHolder.debugLog.log { "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(5): try to load main ad with floor ${floor.toPrice()}" }
                    val result = loadAttempt(params.adUnitId, floor, adMeta)
                    // Failure logs are written only while no ad is loaded.
                    if (!isLoaded()) {
                        result.errorLog?.let(waterfallAttemptLogger::log)
                    }
                    // On success the retry backoff is reset, so later loads start from its first
                    // delay.
                    if (result is LoadAttemptResult.Success) {
                        adRetryTimeout.reset()
                        LogHolder.debugLog.log { "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(5): return $result" }
                        handleResult(result)
                        reportedError = lastError
                        destroy(false)
                        return@launch
                    } else if (index < floorsSelection.lastIndex) {
                        val delayMillis = adRetryTimeout.nextDelayMillis()
                        LogHolder.debugLog.log { "MaxMediatorLoader [INTER][Applovin Max Multiadunits] Mode(5): delay $delayMillis" }
                        delay(delayMillis.milliseconds)
                    }
                }
                // Reached only when every floor failed.
                reportedError = lastError
                destroy(false)
            }
        }
    }
}
