/*
 * Runs one banner load cycle: a mediator load, then a PostBid load whose floor is the mediator
 * banner's revenue, then the end of the cycle, which reports to the controller and keeps the
 * loaded banner for showing. loadBlock launches the mediator load on loadScope, mediatorResult
 * passes the price to every cycle the controller holds and calls postLoop, postLoop launches the
 * PostBid load, and postResult hands its outcome to cycleEnded. The volatile loading flag gates
 * each stage, and cycleEnded is the only place that clears it and cancels both jobs. The banner
 * property's setter owns the held banner: it destroys the old one and collects the new one's
 * states to count impressions and clicks. show and postCycleStarted can cut the PostBid stage
 * short by taking the provider's swap-ready banner.
 */
package ads.banner.loadcycle

import ads.banner.controller.BannerControllerImpl
import adconfig.BannerConfig
import analytics.LoadCycleInfo
import app.banner.AbstractBanner
import app.banner.Banner
import app.banner.BannerStateHolder
import app.banner.BannerStateInfo
import app.ignite.AttemptTracker
import bidding.BidInfo
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import counters.AdCounters
import errors.ErrorCode
import events.AdCycleEvent
import impression.ImpressionData
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.BannerLog
import mediator.MediatorManager
import misclick.MisclickDetector
import postbid.PostBidParams
import postbid.PostBidProvider
import price.FloorPrice
import results.LoadResult
import retry.RetryController
import revenue.AdRevenueEvent
import scope.AdScopes
import session.SessionInfo
import tracking.BannerTracker
import views.VideoViewCounter
import views.ViewMapper

/**
 * The config parameter only seeds the mutable config field, so setConfig can replace it while the
 * cycle lives.
 */
class BannerAdCycle(
    config: BannerConfig,
    sessionInfo: SessionInfo,
    private val cycleId: Int,
    private val settings: MediatorManager,
    private val postBidProvider: PostBidProvider,
    private val trackers: BannerTracker,
    private val revenueFlow: MutableSharedFlow<AdRevenueEvent>,
    private val statistics: BannerControllerImpl,
    private val loadCycle: LoadCycleInfo,
    private val frequencyCap: AdCounters,
    private val viewMapper: ViewMapper,
    private val misclickDetector: MisclickDetector,
    private val retryController: RetryController,
    private val eventFlowHolder: BannerStateHolder,
) : AdCycle {

    /**
     * Provider used for every PostBid attempt, cycle event and onLoaded report. Mediator steps
     * name AdProvider.MEDIATOR directly.
     */
    private val adProvider = AdProvider.POSTBID

    /**
     * Set by setCycleTag and sent in PostBidParams with each PostBid load.
     */
    private var cycleImpressionId: String = ""

    /**
     * Read at each use (instant-show flag, impression config, PostBid min price), so a setConfig
     * call affects later loads and later shown events.
     */
    private var config: BannerConfig = config

    /**
     * The setter ignores an unchanged value and refuses to replace a showing banner with another
     * banner, but accepts null. hide can therefore always clear even a showing banner.
     */
    override var banner: Banner? = null
        private set(value) {
            if (field == value) return
            if (value != null && field?.isShowing == true) {
                if (BannerLog.isEnabled) {
                    BannerLog.logger.log(Level.SEVERE, "$logPrefix Already showing, set banner is skipped")
                }
                return
            }
            // Stops collecting the old banner's states before it is destroyed, so it can't add to
            // the impression or click counts afterwards.
            bannerCollectJob?.cancel()
            bannerCollectJob = null
            field?.destroy()
            field = value
            if (value != null) {
                // Every state goes to eventFlowHolder together with this banner. Only states 1 and
                // 2 also update counters, trackers and the misclick detector.
                bannerCollectJob = value.stateFlow
                    .onEach { state ->
                        eventFlowHolder.events.i(BannerStateInfo(state, value))
                        // 1: banner shown, 2: banner clicked
                        if (state == 1) {
                            // On each shown state the impression count rises by one, the tracker
                            // logs the shown event, and the banner's revenue is emitted to
                            // revenueFlow.
                            frequencyCap.bannerImpressionCount = frequencyCap.bannerImpressionCount + 1
                            trackers.shown(value.impressionData, config.analyticsConfig.impressionConfig.value)
                            revenueFlow.emit(AdRevenueEvent(AdType.BANNER, value.impressionData.revenue))
                        } else if (state == 2) {
                            frequencyCap.bannerClickCount = frequencyCap.bannerClickCount + 1
                            if (BannerLog.isEnabled) {
                                BannerLog.logger.log(Level.FINE, "[MisclickDetector] onClick")
                            }
                            // Marks a click with its time so the misclick detector can judge the
                            // next interaction.
                            misclickDetector.clicked = true
                            misclickDetector.lastClickTime = System.currentTimeMillis()
                        }
                    }
                    .launchIn(AdScopes.eventScope)
            }
        }

    private var bannerCollectJob: Job? = null

    /**
     * Set in loadBlock and cleared only in cycleEnded. Coroutines on loadScope and outside callers
     * both read it.
     */
    @Volatile
    private var loading: Boolean = false

    private var mediatorJob: Job? = null
    private var postBidJob: Job? = null
    /**
     * Set by show. The next loadBlock clears it and reports the load as started from a show
     * request.
     */
    private var showRequested: Boolean = false
    /**
     * Cleared at the start of each load, filled from the PostBid banner's views, and passed to
     * PostBid and to impression logging.
     */
    private val videoViewCounter = VideoViewCounter()
    /**
     * Reset by loadBlock and postCycleStarted. Set once mediatorResult runs, whether or not the
     * mediator produced a banner.
     */
    private var mediatorFinished: Boolean = false

    /**
     * Emits are launched on eventScope, so no caller suspends while waiting for collectors.
     */
    private val adCycleEventFlow = MutableSharedFlow<AdCycleEvent>()

    override val eventFlow: SharedFlow<AdCycleEvent> = adCycleEventFlow.asSharedFlow()

    /**
     * Records the cycle start, one start/finish pair per provider attempt, and the combined record
     * returned by endCycle in cycleEnded.
     */
    private val adCycleAttemptTracker: AttemptTracker = AttemptTracker(AdType.BANNER, sessionInfo, BannerLog)

    private val logPrefix: String
        get() = "[AdCycle][$cycleId][${loadCycle.impressionId.id}]"

    /**
     * Returns impression data only while the held banner is showing. A loaded but unshown banner
     * gives null.
     */
    override fun getCurrentImpressionId(): ImpressionData? {
        return banner?.takeIf { it.isShowing }?.impressionData
    }

    override fun hide() {
        if (banner != null) {
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.INFO, "$logPrefix Hide")
            }
            banner = null
        }
    }

    /**
     * Example: loading true, instant show off, no banner, and the provider readyForSwap gives
     * true. The same case with instant show on gives false. A showing banner always gives false.
     */
    override fun canShow(): Boolean {
        return (!loading || !config.isInstantShowEnabled) && (banner != null || postBidProvider.readyForSwap) && banner?.isShowing != true
    }

    /**
     * Returns false when a load is running or a banner is held, showing or not. Otherwise it
     * returns true, even if the mediator is not ready.
     */
    override fun loadBlock(cycleId: String?): Boolean {
        when {
            loading -> {
                if (BannerLog.isEnabled) {
                    BannerLog.logger.log(Level.INFO, "$logPrefix Load attempt failed: already loading.")
                }
                return false
            }

            banner?.isShowing == true -> {
                if (BannerLog.isEnabled) {
                    BannerLog.logger.log(Level.INFO, "$logPrefix Load attempt failed: already showing")
                }
                return false
            }

            banner != null -> {
                if (BannerLog.isEnabled) {
                    BannerLog.logger.log(Level.INFO, "$logPrefix Load attempt failed: already loaded")
                }
                return false
            }
        }

        mediatorFinished = false
        loading = true
        videoViewCounter.update(null)
        if (showRequested) {
            showRequested = false
            loadCycle.loadFromShowRequest()
        }

        loadCycle.cyclePreBid(cycleId)
        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.INFO, "$logPrefix Load cycle started")
        }

        trackers.cycleStarted(loadCycle)
        adCycleAttemptTracker.cycleStarted(loadCycle)
        // Only cycleEnded clears loading. If it is already false here, the cycle has ended and no
        // mediator load is started.
        if (!loading) {
            return true
        }
        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.INFO, "$logPrefix Load Mediator block")
        }
        AdScopes.eventScope.launch {
            adCycleEventFlow.emit(AdCycleEvent(AdType.BANNER, loadCycle.impressionId.id, AdProvider.MEDIATOR))
        }

        adCycleAttemptTracker.startAttempt(AdProvider.MEDIATOR, loadCycle.mediatorInfo)
        // Without a ready mediator, mediatorResult runs at once with an error and goes straight on
        // to PostBid with no floor.
        if (!settings.mediator.isReady) {
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.INFO, "$logPrefix Mediator disabled or not ready")
            }
            mediatorResult(error = "Not initialized.")
            return true
        }

        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.INFO, "$logPrefix Try to load mediator with FloorTarget: ${0.0}")
        }
        // Kept so cycleEnded can cancel a mediator load that has not finished yet.
        mediatorJob = AdScopes.loadScope.launch {
            when (val result = settings.mediator.load(loadCycle.impressionId)) {
                is LoadResult.Success -> mediatorResult(bannerMediator = result.value)
                is LoadResult.Failure -> mediatorResult(error = result.message)
            }
        }
        return true
    }

    /**
     * Does nothing unless a load is running. The forced branch discards the PostBid result, ends
     * the cycle as successful while the held banner still exists, and only then hides it.
     */
    override fun postCycleStarted(forceLimitAdjusting: Boolean, isHidden: Boolean) {
        mediatorFinished = false
        if (!loading) {
            return
        }
        if (forceLimitAdjusting) {
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.INFO, "$logPrefix Load cycle interrupted")
            }
            val result = postBidProvider.post(true, isHidden)
            (result as? LoadResult.Success)?.value?.destroy()
            cycleEnded(success = true, showing = false)
            hide()
            return
        }
        // Takes the provider's banner without waiting for the auction. The setter still refuses it
        // if the held banner is showing.
        if (postBidProvider.readyForSwap || banner != null) {
            val result = postBidProvider.post(false, isHidden)
            if (result is LoadResult.Success && !result.value.isShowing) {
                if (BannerLog.isEnabled) {
                    BannerLog.logger.log(Level.FINE, "$logPrefix PostBid auction interrupted")
                }
                banner = result.value
            }
        }
        // showing = true makes cycleEnded skip onReadyToShow, because the caller is about to show
        // the banner itself.
        if (banner != null) {
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.INFO, "$logPrefix Load cycle interrupted")
            }
            cycleEnded(success = true, showing = true)
        }
    }

    /**
     * Showing a banner.
     *
     * Skipped if [canShow] returns false.
     *
     * @return *true* if an ad is shown
     */
    override fun show(): Boolean {
        if (!canShow()) {
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.FINE, "$logPrefix Show skipped: either loading or already showing")
            }
            return false
        }

        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.INFO, "$logPrefix Show")
        }
        // Interrupts an ongoing PostBid auction
        postCycleStarted(forceLimitAdjusting = false, isHidden = true)
        // Set even when no banner ends up shown, so the next loadBlock still counts as started by
        // a show request.
        showRequested = true
        return banner?.show() ?: false
    }

    /**
     * Price floors pushed by other cycles have no effect on this one.
     */
    override fun setPriceFloor(priceFloor: FloorPrice?) {
        // no-op
    }

    override fun setCycleTag(impressionId: String) {
        cycleImpressionId = impressionId
    }

    override fun isLoading(): Boolean = loading

    override fun isMediatorFinished(): Boolean = mediatorFinished

    override fun setConfig(config: BannerConfig) {
        this.config = config
    }

    private fun mediatorResult(
        bannerMediator: AbstractBanner? = null,
        error: String? = null,
        priceFloor: FloorPrice? = null
    ) {
        adCycleAttemptTracker.finishAttempt(
            AdProvider.MEDIATOR,
            bannerMediator?.impressionData,
            error,
            network = bannerMediator?.impressionData?.network,
            creativeId = bannerMediator?.impressionData?.creativeId
        )
        // Marked before the price and PostBid steps, so isMediatorFinished is true while PostBid
        // is still running.
        mediatorFinished = true
        // The mediator's price is its banner's revenue. Without a banner the controller records
        // 0.0 and the other cycles receive a null floor.
        val mediatorPrice = bannerMediator?.impressionData?.let { FloorPrice(it.revenue) }
        statistics.mediatorPrice = mediatorPrice?.value ?: 0.0
        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.CONFIG, "[AdCycle] Mediator finished. Price: ${statistics.mediatorPrice}")
        }

        // The two hooks bracket the loop that gives the new floor to every cycle in the
        // controller.
        statistics.beforePriceUpdate.run()
        for ((_, cycle) in statistics.adCycles.cycles) {
            cycle.setPriceFloor(mediatorPrice)
        }
        statistics.afterPriceUpdate.run()
        if (bannerMediator != null) {
            // The setter may reject this banner if the held one is showing. onLoaded is reported
            // either way.
            banner = bannerMediator
            statistics.onLoaded(AdProvider.MEDIATOR, bannerMediator.impressionData)
        }

        if (canShow()) {
            statistics.onReadyToShow()
        }

        // without a mediator banner the known price floor decides whether PostBid runs
        if (priceFloor != null && bannerMediator == null) {
            val endOfCycle = retryController.isCycleEnd(priceFloor)
            if (retryController.shouldLoadPostBid(priceFloor)) {
                postLoop(priceFloor = priceFloor, forceLimitAdjusting = false, loadByCycle = endOfCycle)
                return
            }
            cycleEnded(success = endOfCycle, showing = false)
            return
        }
        // Example: mediator revenue 0.5 gives PostBid a floor of 0.5, and no mediator banner gives
        // a null floor. loadByCycle true makes postResult end the cycle as successful.
        val targetFloorPrice = bannerMediator?.impressionData?.let { FloorPrice(it.revenue) }
        postLoop(priceFloor = targetFloorPrice,
            forceLimitAdjusting = true,
            loadByCycle = true
        )
    }

    /**
     * Only a non-null banner replaces the held one. success for cycleEnded is the loadByCycle
     * value that postLoop passes in.
     */
    private fun postResult(
        banner: Banner? = null,
        bidInfo: BidInfo? = null,
        error: String? = null,
        forceLimitAdjusting: Boolean
    ) {
        adCycleAttemptTracker.finishAttempt(
            adProvider,
            banner?.impressionData,
            error,
            bidInfo = bidInfo,
            network = banner?.impressionData?.network,
            creativeId = banner?.impressionData?.creativeId
        )
        if (banner != null) {
            this.banner = banner
            statistics.onLoaded(adProvider, banner.impressionData)
        }
        cycleEnded(success = forceLimitAdjusting, showing = false)
    }

    /**
     * Runs its body at most once per load, because loading is checked first and cleared below. The
     * end event carries no provider, unlike the stage events.
     */
    private fun cycleEnded(success: Boolean, showing: Boolean) {
        if (!loading) {
            return
        }
        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.INFO, "$logPrefix Load cycle finished. EndOfCycle: $success")
        }
        AdScopes.eventScope.launch {
            adCycleEventFlow.emit(AdCycleEvent(AdType.BANNER, loadCycle.impressionId.id))
        }
        val attempt = adCycleAttemptTracker.endCycle()
        if (attempt != null) {
            trackers.attemptLogger.log(attempt)
        } else if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.WARNING, "Can't log controller attempt: no data found")
        }

        // Cancelling both jobs stops a stage that is still loading. This may be the job that
        // called here.
        loading = false
        mediatorJob?.cancel()
        postBidJob?.cancel()
        val currentBanner = banner
        // A held banner counts as a loaded cycle: the impression is logged, the load timer stops
        // and the retry counters reset.
        if (currentBanner != null) {
            trackers.logImpression(currentBanner.impressionData, videoViewCounter)
            if (!showing) {
                statistics.onReadyToShow()
            }
            statistics.loadTimer.stop()
            statistics.retryCounter.reset()
            statistics.retryPolicy.attempts.reset()
            return
        }
        // With no banner, retryController resets only on a successful end, and the controller gets
        // the success flag through onAdCycleFailed.
        trackers.logCycleAttempt(loadCycle)
        if (success) {
            retryController.reset()
        }
        statistics.onAdCycleFailed(success)
    }

    private fun postLoop(
        priceFloor: FloorPrice?,
        forceLimitAdjusting: Boolean,
        loadByCycle: Boolean
    ) {
        // Skips PostBid if the cycle already ended, for example because show took a banner while
        // the mediator was loading.
        if (!loading) {
            return
        }
        if (BannerLog.isEnabled) {
            BannerLog.logger.log(Level.INFO, "$logPrefix Load PostBid block with priceFloor: $priceFloor")
        }
        AdScopes.eventScope.launch {
            adCycleEventFlow.emit(AdCycleEvent(AdType.BANNER, loadCycle.impressionId.id, adProvider))
        }
        adCycleAttemptTracker.startAttempt(adProvider)
        // An unready provider ends the cycle at once through postResult, with the same success
        // flag a finished load would use.
        if (!postBidProvider.isReady) {
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.INFO, "$logPrefix PostBid disabled or not ready")
            }
            val error = ErrorCode.INTERNAL_ERROR
            postResult(error = "Provider not initialized.", forceLimitAdjusting = loadByCycle)
            return
        }

        // The load runs on Dispatchers.Default. Any exception becomes a Failure whose message is
        // empty when the exception has none.
        postBidJob = AdScopes.loadScope.launch {
            val result = withContext(Dispatchers.Default) {
                runCatching {
                    postBidProvider.load(
                        priceFloor,
                        forceLimitAdjusting,
                        PostBidParams(loadCycle.impressionId, config.postBidConfig.minPrice, cycleImpressionId, videoViewCounter)
                    )
                }.getOrElse { e ->
                    if (BannerLog.isEnabled) {
                        BannerLog.logger.log(Level.SEVERE, "$logPrefix PostBid finished with exception", e)
                    }
                    LoadResult.Failure(e.message ?: "")
                }
            }
            if (BannerLog.isEnabled) {
                BannerLog.logger.log(Level.INFO, "$logPrefix PostBid finished with $result")
            }
            when (result) {
                is LoadResult.Success -> {
                    val postBidBanner = result.value
                    // The view counter is filled before postResult, so the impression logged in
                    // cycleEnded includes this banner's views.
                    videoViewCounter.update(postBidBanner.mapViews(viewMapper))
                    postResult(banner = postBidBanner,
                            bidInfo = result.bidInfo,
                            forceLimitAdjusting = loadByCycle)
                }
                is LoadResult.Failure -> {
                    postResult(error = result.message,
                            forceLimitAdjusting = loadByCycle)
                }
            }
        }
    }
}
