/*
 * Requests a Miterix banner bid and suspends until the spot answers. requestBid checks the unit
 * and the registered banner, builds the request, and wires a SpotRequestListener to resume the
 * coroutine and a SpotDestroyOnCancel to clean up on cancellation. Both share one AtomicBoolean:
 * it stays true until a successful load hands the spot to the ad, and destroySpotIfCancelled
 * destroys the spot only while it is true.
 */
package miterix.banner

import analytics.Analytics
import android.os.Handler
import android.os.Looper
import bid.core.BidError
import bid.core.BidRequest
import bid.core.BidResult
import bid.price.FloorPrice
import bid.provider.BidProvider
import bid.provider.BidRequestInfo
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import miterix.di.BidProviderParams
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine
import util.thread.ThreadUtils

internal class MiterixBannerBidProvider(
    params: BidProviderParams
) : BidProvider<String, MiterixBannerPostBid>(params.postBid, params.di.analytics.providerDi) {

    /**
     * Passed to each banner tracker that the listener creates.
     */
    val analytics: Analytics = params.di.analytics

    override suspend fun requestBid(
        request: Pair<FloorPrice, String>?,
        bidRequest: BidRequest,
        requestTime: Long
    ): BidResult? {
        val bidInfo = bidRequest as BidRequestInfo
        when (request) {
            // Without a unit and floor, the request fails with MISSING_AD_UNIT before anything is
            // created.
            null -> {
                return failResult(
                    "", BidError.MISSING_AD_UNIT, null
                )
            }
        }
        val container = bannerContainer
        // A non-null adUnit implies a non-null container, so the container!! below cannot throw.
        val adUnit = container?.bannerData
        val priceFloor: Double = request.first.price
        val unitId = request.second
        if (log.enabled) {
            log.logger.log(
                Level.CONFIG,
                "[MiterixBanner] process request with priceFloor $priceFloor & placementId: $unitId"
            )
        }

        return when (adUnit) {
            // With no registered banner the request fails with NOT_REGISTERED and no spot is
            // created.
            null -> {
                failResult(
                    unitId, BidError.NOT_REGISTERED, null
                )
            }

            else -> {
                suspendCancellableCoroutine<BidResult> { continuation ->

                    val adRequest = InneractiveAdRequest(unitId).apply {
                        // Only dynamic spots get the floor; for example, a floor of 1.5 becomes
                        // setFloorPrice(1.5), while static spots are requested without it.
                        if (postBid.bidSettings().isDynamic) {
                            setFloorPrice(priceFloor)
                            if (log.enabled) {
                                log.logger.log(
                                    Level.CONFIG,
                                    "[MiterixBanner] setFloorPrice($priceFloor) for dynamic spot: $unitId"
                                )
                            }
                        } else if (log.enabled) {
                            log.logger.log(
                                Level.CONFIG,
                                "[MiterixBanner] static placement: $unitId, floorPrice not set"
                            )
                        }
                    }
                    val controller = InneractiveAdViewUnitController()
                    val spot = InneractiveAdSpotManager.get().createSpot()
                    // Starts true so that a cancellation or failure before a successful load
                    // destroys the spot.
                    val cancelled = AtomicBoolean(true)
                    spot.addUnitController(controller)

                    val listener = SpotRequestListener(
                        owner = this,
                        cancelled = cancelled,
                        spot = spot,
                        continuation = continuation,
                        placementId = unitId,
                        container = container!!,
                        bidInfo = bidInfo,
                        priceFloor = priceFloor,
                        requestTime = requestTime,
                        adUnit = adUnit
                    )
                    // Registered before requestAd, so a cancellation during the load is covered.
                    continuation.invokeOnCancellation(
                        SpotDestroyOnCancel(
                            this, cancelled, spot
                        )
                    )
                    spot.setRequestListener(listener)
                    spot.requestAd(adRequest)
                }
            }
        }
    }

    /**
     * Destroys the spot at once on the main thread. Off the main thread it posts a
     * SpotDestroyTask, which reads the flag again when it runs, so a success that clears the flag
     * in the meantime keeps the spot.
     */
    fun destroySpotIfCancelled(
        cancelled: AtomicBoolean,
        spot: InneractiveAdSpot
    ) {
        if (ThreadUtils.isMainThread()) {
            if (cancelled.get()) {
                spot.destroy()
            }
        } else {
            Handler(Looper.getMainLooper()).post(
                SpotDestroyTask(cancelled, spot)
            )
        }
    }
}
