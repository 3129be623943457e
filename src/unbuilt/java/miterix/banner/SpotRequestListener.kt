/*
 * Receives the Miterix spot's load result and resumes the waiting bid coroutine. On success it
 * builds the request config, the tracker and a MiterixBannerAd, clears the shared cancel flag so
 * the ad owns the spot, and resumes with a success result. On failure it maps the error code and
 * resumes with a fail result. Either way it resumes only an active continuation.
 */
package miterix.banner

import ad.request.AdRequestConfig
import ad.tracker.BannerTracker
import android.widget.FrameLayout
import app.banner.BannerContainer
import app.banner.BannerContainerImpl
import app.banner.BannerData
import bid.core.BidResult
import bid.provider.BidRequestInfo
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import miterix.base.ErrorMapper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SpotRequestListener(
    val owner: MiterixBannerBidProvider,
    val cancelled: AtomicBoolean,
    val spot: InneractiveAdSpot,
    val continuation: CancellableContinuation<BidResult>,
    val placementId: String,
    container: BannerContainerImpl,
    val bidInfo: BidRequestInfo,
    val priceFloor: Double,
    val requestTime: Long,
    val adUnit: BannerData
) : InneractiveAdSpot.RequestListener {

    override fun onMiterixSuccessfulAdRequest(adSpot: InneractiveAdSpot) {
        val layout = FrameLayout(container.context)
        // responseTime is taken now, so together with requestTime it spans the load.
        val adRequest = AdRequestConfig(
            adType = owner.adType,
            bidRequestInfo = bidInfo.requestInfo,
            floorPrice = priceFloor,
            requestTime = requestTime,
            responseTime = owner.clock.now(),
            adNetwork = owner.postBid.adNetwork,
            placementId = placementId
        )
        val tracker = BannerTracker(
            adRequest,
            adUnit,
            forPostBid = true,
            bidInfo,
            owner.analytics
        )

        // Cleared before the ad takes the spot; a cancellation handler running from here on leaves
        // the spot alone, and the inactive branch below sets the flag again to destroy it.
        cancelled.set(false)
        val ad = MiterixBannerAd(
            owner.bidType,
            container,
            layout,
            adSpot,
            adRequest,
            tracker
        )
        val result = owner.successResult(placementId, null, priceFloor, ad)
        // The callback can arrive after the coroutine was cancelled. In that case the result is
        // dropped and the spot is destroyed.
        if (continuation.isActive) {
            continuation.resume(result)
        } else {
            cancelled.set(true)
            owner.destroySpotIfCancelled(cancelled, spot)
        }
    }

    override fun onMiterixFailedAdRequest(adSpot: InneractiveAdSpot, errorCode: InneractiveErrorCode) {
        val owner: MiterixBannerBidProvider = owner
        if (owner.log.enabled) {
            owner.log.logger.log(Level.INFO, "[MiterixBanner] Loading failed with error: $errorCode")
        }
        // The flag is never cleared on failure, so the spot is destroyed.
        owner.destroySpotIfCancelled(cancelled, spot)
        this.owner.failResult(
            placementId,
            ErrorMapper.toBidError(errorCode),
            errorCode.toString()
        ).also {
            if (continuation.isActive) {
                continuation.resume(it)
            }
        }
    }
    /**
     * Initialised from the constructor argument; the methods above read this property.
     */
    val container: BannerContainer = container
}
