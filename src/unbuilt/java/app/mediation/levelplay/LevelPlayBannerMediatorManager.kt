/*
 * Manages a fixed pool of LevelPlay banner views and loads ads into them as suspending calls.
 * register creates one view per slot on the main thread; BannerViewFactory and BannerViewStore
 * then fill bannerViews. load claims a free slot in activeIndices, applies any bid, and suspends
 * until the view's listener reports success or failure. A successful load keeps the slot claimed
 * and returns a LevelPlayBannerAd whose release action holds the slot index. unregister fails
 * every still-pending load, destroys the views and empties the pool, so register must run again
 * before the next load.
 */
package app.mediation.levelplay

import adcomponents.AdComponents
import adresult.AdResult
import android.app.Activity
import app.banner.BannerContainer
import com.lorrafen.ads.AdFormat
import com.unity3d.ironsourceads.IronSourceAds
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import ids.ImpressionId
import ironsource.AdAdapter
import ironsource.AdMetadata
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logging
import mediator.LoadRequest
import mediator.LoadResult
import mediator.MediatorManager
import mediatorsetup.ManagerParams
import pricing.FloorPrice
import time.Clock

class LevelPlayBannerMediatorManager(
    params: ManagerParams,
) : MediatorManager {

    val adapter: AdAdapter = params.adapter
    val configProvider: ConfiguredAdContext = params.bidLoader
    val sizeProvider = params.componentHolder.sizeProvider
    val clock: Clock = params.componentHolder.adComponents.clock
    val platform: AdComponents = params.componentHolder.adComponents
    /**
     * Number of banner views register creates, indexed 1 through maxLoads.
     */
    val maxLoads = 2
    val stateFlow: v40.i<Unit> = v40.h.b
    /**
     * Filled asynchronously by BannerViewStore, so it can stay empty for a while after register
     * returns.
     */
    val bannerViews = mutableMapOf<Int, LevelPlayBannerAdView>()
    /**
     * Slots with a load in flight or an ad handed out. load only picks views whose index is absent
     * here.
     */
    val activeIndices = mutableSetOf<Int>()
    /**
     * Lets unregister resume in-flight loads with a failure instead of leaving them suspended.
     */
    private val pendingLoads = mutableMapOf<Int, CancellableContinuation<LoadResult>>()

    var mediatorCallback: BannerContainer? = null
    var registered = false

    override fun getStateFlow(): s40.q0<Unit> {
        return adapter.initialization
    }

    override fun isRegistered(): Boolean {
        return registered
    }

    override suspend fun load(
        request: LoadRequest,
        placement: ImpressionId,
    ): LoadResult {
        val start = clock.now()

        // The checks run in order and the first failure decides the NotReady message.
        val error = when {
            !adapter.isInitialized() -> LoadResult.NotReady("Not initialized.")
            !adapter.config.getBannerConfig().isEnabled -> LoadResult.NotReady("Disabled.")
            !isReady() -> LoadResult.NotReady("Limited.")
            !registered -> LoadResult.NotReady("Not registered.")
            else -> null
        }

        if (error != null) {
            return error
        }

        val container = mediatorCallback ?: return LoadResult.Failure("Not registered.")
        val position = container.getPosition() ?: return LoadResult.Failure("Not registered.")

        // Picks the first free slot. If no views exist yet, or all are claimed, the call fails
        // with "No Loader.".
        val entry = bannerViews.entries.find { !activeIndices.contains(it.key) }
        entry?.let {
            val writer = Logging.writer
            val level = Level.FINE
            if (writer.enabled) {
                writer.logger.log(level, "[LevelPlayBannerMediatorManager] Check banner view #${it.key}")
            }
        }
        entry ?: return LoadResult.Failure("No Loader.")

        val index = entry.key
        val bannerView = entry.value

        // The slot is claimed before suspending, so a concurrent load picks a different view.
        activeIndices.add(index)

        // A bid is applied to the banner slot only when the loader returns one.
        configProvider.loadBid()?.let { bid ->
            adapter.applyBid(
                IronSourceAds.AdFormat.BANNER,
                configProvider.getConfig().getSlotId(),
                bid,
            )
        }

        return suspendCancellableCoroutine { continuation ->
            pendingLoads[index] = continuation
            // Stays set until an ad arrives, so cancellation or failure frees the view again.
            val canceled = AtomicBoolean(true)

            // Cancellation frees the slot only if no ad has arrived yet, as cleanupBanner checks
            // the flag.
            continuation.invokeOnCancellation {
                cleanupBanner(this@LevelPlayBannerMediatorManager, canceled, bannerView, index)
            }

            val listener = object : LevelPlayBannerListenerAdapter() {
                // The slot is freed before resuming, so the caller can retry at once.
                override fun onAdLoadFailed(error: LevelPlayAdError) {
                    cleanupBanner(this@LevelPlayBannerMediatorManager, canceled, bannerView, index)
                    val result: LoadResult = LoadResult.Failure(error.errorMessage)
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }

                override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
                    // Once cleared, later cancellation cleanup does nothing and the slot stays
                    // claimed for the returned ad.
                    canceled.set(false)

                    val result: LoadResult = run {
                        val end = clock.now()

                        // The price is revenue times 1000. For example, a revenue of 0.0025 gives
                        // FloorPrice(2.5).
                        val metadata = AdMetadata(
                            AdFormat.BANNER,
                            placement,
                            start,
                            end,
                            FloorPrice(adInfo.revenue * 1000.0),
                            adInfo.adUnitId,
                            adInfo.instanceId,
                            adInfo.instanceName,
                            adInfo.creativeId,
                            adInfo.adNetwork,
                        )

                        val adResult = AdResult(
                            metadata,
                            position,
                            true,
                            request,
                            platform,
                        )

                        val ad = LevelPlayBannerAd(
                            bannerView,
                            metadata,
                            adResult,
                            RemoveEntryAction(this@LevelPlayBannerMediatorManager, index),
                        )

                        LoadResult.Success(ad, null, null)
                    }

                    // The guard skips resuming a cancelled continuation; resuming one that was
                    // already resumed would throw.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }

                    val writer = Logging.writer
                    val level = Level.FINE
                    if (writer.enabled) {
                        writer.logger.log(level, "[LevelPlayBannerMediatorManager] banner #$index pause")
                    }

                    // Auto refresh was resumed just before loadAd, so it is paused again to keep
                    // this creative in the view.
                    bannerView.pauseAutoRefresh()
                }
            }

            // The listener is replaced on each load, so only the current request's callbacks reach
            // this view.
            bannerView.setBannerListener(listener)

            val writer = Logging.writer
            val level = Level.FINE
            if (writer.enabled) {
                writer.logger.log(level, "[LevelPlayBannerMediatorManager] banner #$index resume/load")
            }

            bannerView.resumeAutoRefresh()
            bannerView.loadAd()
        }
    }

    override fun getEvents(): v40.i<Unit> {
        return stateFlow
    }

    override fun register(
        activity: Activity,
        callback: BannerContainer,
    ) {
        // A repeat call is ignored, keeping the existing views and container.
        if (registered) {
            val writer = Logging.writer
            val level = Level.WARNING
            if (writer.enabled) {
                writer.logger.log(level, "[LevelPlayBannerMediatorManager] MediatorManager already registered")
            }
            return
        }

        // Each view is built through the container's runOnMain, so registered may become true
        // before bannerViews is filled.
        for (i in 1..maxLoads) {
            val writer = Logging.writer
            val level = Level.FINE
            if (writer.enabled) {
                writer.logger.log(level, "[LevelPlayBannerMediatorManager] creating a new banner view #$i")
            }

            val onViewReady = BannerViewStore(this, i, callback)

            callback.runOnMain(
                BannerViewFactory(
                    this,
                    onViewReady,
                    activity,
                ),
            )
        }

        mediatorCallback = callback
        registered = true
    }

    override fun isInitialized(): Boolean {
        return adapter.isInitialized()
    }

    override fun isReady(): Boolean {
        return adapter.isInitialized() &&
            adapter.config.getBannerConfig().isEnabled
    }

    /**
     * For each view, any pending load is resumed with a failure and its slot is freed. The view is
     * then passed to the container's addContainer, detached from its listener and destroyed.
     */
    override fun unregister() {
        registered = false

        bannerViews.forEach { (index, bannerView) ->
            pendingLoads.remove(index)?.let { pending ->
                if (pending.isActive) {
                    // Only slots with an active pending load are freed here. Slots held by
                    // delivered ads stay in activeIndices.
                    activeIndices.remove(index)
                    pending.resume(LoadResult.Failure("Not registered."))
                }
            }
            mediatorCallback?.addContainer(bannerView)
            bannerView.setBannerListener(null)
            bannerView.destroy()
        }

        mediatorCallback = null
        // Clearing the map means load fails with "No Loader." until register builds new views.
        bannerViews.clear()
    }

    /**
     * Shared by the cancellation and failure paths. It acts only while the flag is still set, so
     * it never touches a slot whose ad was delivered.
     */
    fun cleanupBanner(
        manager: LevelPlayBannerMediatorManager,
        canceled: AtomicBoolean,
        bannerView: LevelPlayBannerAdView,
        index: Int,
    ) {
        if (canceled.get()) {
            val writer = Logging.writer
            val level = Level.FINE
            if (writer.enabled) {
                writer.logger.log(level, "[LevelPlayBannerMediatorManager] cleanup banner #$index")
            }
            // Pausing and detaching stop further refreshes and callbacks before the slot becomes
            // free again.
            bannerView.pauseAutoRefresh()
            bannerView.setBannerListener(null)
            manager.activeIndices.remove(index)
        }
    }
}
