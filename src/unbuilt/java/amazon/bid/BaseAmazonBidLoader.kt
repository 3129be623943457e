/*
 * Loads one Amazon bid at a time and reports the outcome as an auction event. loadBid returns null
 * at once when the config is disabled or a load is already running. Otherwise it starts a job in
 * the shared ads scope that fetches the bid on the IO dispatcher, passes it to the onResponse
 * hook, and waits at most tMax milliseconds. The suspended caller resumes only after the success
 * or failure event is sent.
 */
package amazon.bid

import ads.auction.AuctionRequest
import ads.coroutines.AdsCoroutines
import ads.log.AdsLog
import amazon.wrapper.AmazonAdType
import amazon.wrapper.AmazonBidResponse
import amazon.wrapper.AmazonWrapper
import androidx.annotation.CallSuper
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.lorrafen.ads.AdNetwork
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal abstract class BaseAmazonBidLoader(
    private val amazonWrapper: AmazonWrapper,
    private val logTag: String
) : ConfigHolder {

    /**
     * Job of the load in progress; the active check below uses it to reject overlapping loads, and
     * it is cancelled when the config is disabled or the caller is cancelled.
     */
    private var bidJob: Job? = null

    @CallSuper
    open suspend fun loadBid(): AmazonBidResponse? {
        // A disabled config returns null without sending any auction event, and it stops any load
        // that is still running.
        if (!config.isEnabled) {
            val log = AdsLog.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$logTag load bid failed: disabled on server")
            }
            bidJob?.cancel()
            return null
        }

        // A second caller gets null at once; it does not wait for the running load's result.
        if (bidJob?.isActive == true) {
            val log = AdsLog.log
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$logTag load bid failed: already loading")
            }
            return null
        }

        return suspendCancellableCoroutine { continuation ->
            val instance = AdNetwork.Amazon
            val auctionRequest = AuctionRequest(
                network = instance,
                format = when (config.adType) {
                    AmazonAdType.BANNER -> MaxAdFormat.BANNER
                    AmazonAdType.INTERSTITIAL, AmazonAdType.INTERSTITIAL_VIDEO -> MaxAdFormat.INTERSTITIAL
                    AmazonAdType.REWARDED -> MaxAdFormat.REWARDED
                }
            )
            // The load runs in the shared ads scope, not the caller's, so the continuation links
            // the two, and invokeOnCancellation below passes caller cancellation on to this job.
            bidJob = AdsCoroutines.scope.launch {
                try {
                    val log = AdsLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "$logTag Start loading bid (tMax: ${config.tMax}ms)")
                    }
                    val loadBidAsync = async {
                        ensureActive()

                        // A start time that was already set is kept, and only zero is replaced
                        // with the current clock reading.
                        if (auctionRequest.requestStartTime == 0L) {
                            auctionRequest.requestStartTime = auctionRequest.clock.nowNanos()
                        }
                        val response = loadBidInternal()
                        onResponse(response)
                        response
                    }
                    // After tMax the result is null and is reported as no_fill. The async child is
                    // not cancelled, so onResponse can still run later, and bidJob stays active
                    // until it does, which makes later loadBid calls return null.
                    val response = coroutineContext.run {
                        ensureActive()
                        // Enforce the timeout
                        withTimeoutOrNull(config.tMax.milliseconds) {
                            loadBidAsync.await()
                        }
                    }
                    when (response) {
                        is AmazonBidResponse.Failure -> auctionRequest.sendBidFailedEvent(response.error.message)
                        is AmazonBidResponse.Success -> {
                            // Price points are taken from the first ad in the response.
                            val pricePoints = response.dtbAdResponse.getPricePoints(
                                response.dtbAdResponse.dtbAds[0] as DTBAdSize
                            )
                            auctionRequest.sendBidSuccessEvent(pricePoints)
                        }
                        null -> auctionRequest.sendBidFailedEvent("no_fill")
                    }
                    // A caller that was already cancelled is not resumed.
                    if (continuation.isActive) {
                        continuation.resume(response)
                    }
                } catch (e: Exception) {
                    // Log the exception and resume with null on error
                    val log = AdsLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.SEVERE, "$logTag bid error: ${e.message ?: "Unknown error"}")
                    }
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }

            continuation.invokeOnCancellation {
                bidJob?.cancel()
            }
        }
    }

    private suspend fun loadBidInternal(): AmazonBidResponse {
        return withContext(Dispatchers.IO) {
            amazonWrapper.loadBid(config.adType, config.slotUuid)
        }.also { response ->
            when (response) {
                is AmazonBidResponse.Success -> {
                    val log = AdsLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "$logTag load bid finished: success")
                    }
                }
                is AmazonBidResponse.Failure -> {
                    val log = AdsLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "$logTag load bid finished: ${response.error.message}")
                    }
                }
            }
        }
    }

    /**
     * Hook that receives every wrapper response inside the async block, even one that arrives
     * after the timeout; by default it does nothing.
     */
    open fun onResponse(response: AmazonBidResponse) {
    }
}
