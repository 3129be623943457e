/*
 * Shows a won Miterix banner: the loaded spot's view controller is bound to a frame layout that is
 * placed in the banner container, and the spot's click and impression events drive the base
 * banner's state and impression data. show() must run before any event can arrive, since it
 * installs the listener; destroy() tears down the spot and the layout.
 */
package miterix.banner

import ad.request.AdRequestConfig
import ad.tracker.BannerTracker
import android.view.View
import android.widget.FrameLayout
import app.banner.AbstractBanner
import app.banner.BannerContainer
import bid.type.BidType
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import java.util.logging.Level
import util.view.removeFromParent

/**
 * Banner backed by an Miterix spot. destroy() clears layout, so show() returns false and
 * createBannerView() returns null afterwards.
 */
internal class MiterixBannerAd constructor(
    private val bidType: BidType,
    private val container: BannerContainer,
    private val frameLayout: FrameLayout,
    private val spot: InneractiveAdSpot,
    adRequest: AdRequestConfig,
    tracker: BannerTracker,
) : AbstractBanner(adRequest, tracker) {
    /**
     * Nullable copy of the layout; null marks the banner as destroyed.
     */
    private var layout: FrameLayout? = frameLayout

    override fun adType(): BidType {
        return bidType
    }

    override fun createBannerView(): View? {
        return layout
    }

    override fun show(): Boolean {
        // Local copy so the null check and the later uses see the same value.
        val layout = layout
        return if (layout != null && canShow()) {
            container.addViewWrapped(layout)
            // The spot's selected controller must be an InneractiveAdViewUnitController; the cast
            // throws otherwise.
            val unitController = spot.selectedUnitController as InneractiveAdViewUnitController
            unitController.eventsListener = object : InneractiveAdViewEventsListenerWithImpressionData {
                override fun onAdEnteredErrorState(
                    spot: InneractiveAdSpot,
                    error: InneractiveUnitController.AdDisplayError
                ) {
                }

                override fun onAdExpanded(spot: InneractiveAdSpot) {}
                override fun onAdCollapsed(spot: InneractiveAdSpot) {}
                override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot) {}
                override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot) {}
                override fun onAdResized(spot: InneractiveAdSpot) {}

                override fun onAdClicked(adSpot: InneractiveAdSpot) {
                    if (log.enabled) {
                        log.logger.log(Level.INFO, "[MiterixBanner] onAdClicked")
                    }
                    tryTransition(2)
                }

                // Null data skips the extras but still records the impression; each field is
                // copied only when it is non-null.
                override fun onAdImpression(spot: InneractiveAdSpot, data: ImpressionData?) {
                    if (log.enabled) {
                        log.logger.log(Level.INFO, "[MiterixBanner] onAdImpression")
                    }
                    if (data != null) {
                        data.demandSource?.let { impressionData.extras().putString("ad_source", it) }
                        data.creativeId?.let { impressionData.extras().putString("creativeId", it) }
                    }
                    tryTransition(1)
                }

                // The overload without impression data does nothing, so impressions are handled
                // only by the one above.
                override fun onAdImpression(adSpot: InneractiveAdSpot) {}
            }
            // The listener is set before binding, so it is in place when the view is bound; the
            // layout is then made visible.
            unitController.bindView(layout)
            layout.visibility = View.VISIBLE
            true
        } else {
            false
        }
    }

    override fun destroy() {
        spot.destroy()
        // On a second call layout is already null, so only the spot and base destroy run again.
        layout?.let {
            it.visibility = View.GONE
            it.removeFromParent()
        }
        layout = null
        super.destroy()
    }
}
