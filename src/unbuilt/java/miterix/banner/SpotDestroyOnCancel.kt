/*
 * Cancellation handler for the bid coroutine: ignores the cause and lets the provider destroy the
 * spot if the shared flag is still set.
 */
package miterix.banner

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import java.util.concurrent.atomic.AtomicBoolean

internal class SpotDestroyOnCancel(
    val bidRequest: MiterixBannerBidProvider,
    val cancelled: AtomicBoolean,
    val spot: InneractiveAdSpot
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        bidRequest.destroySpotIfCancelled(cancelled, spot)
    }
}
