/*
 * Manages one banner ad laid over the current activity's content FrameLayout. It creates, shows,
 * hides, reuses and destroys the banner's container, and runs two load pipelines: the main adCycle
 * and a precache post-bid holder, whose ready ads compete on price at each swap. Load attempts
 * come from the init-time flow observers, from resumeBanner and from the two DelayedLoad timers,
 * and each attempt must pass isLoadAllowed. A successful swap emits the shown impression, starts
 * the SwapTimer countdown and reschedules both cache timers, so showing and loading repeat in a
 * loop while the banner is shown and active. The flags showRequested, bannerShown and active gate
 * the show/hide, view and pause/resume transitions, and calls made off the main thread are posted
 * to the main looper.
 */
package ads.banner.controller

import app.banner.BannerContainer
import app.banner.BannerContainerSnapshot
import app.banner.BannerControllerState
import app.banner.BannerPosition
import app.banner.BannerSurface
import app.banner.DestroyViewAction
import app.banner.HideViewAction
import app.banner.ShowViewAction
import android.app.Activity
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.annotation.Px
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import com.lorrafen.analytics.event.AnalyticsEvent
import f7.LoadRetryEvent
import fd.ThreadUtils
import h5.BannerControllerDi
import h6.CoroutineScopes
import i5.AdCycleHolder
import i5.ShowResult
import jk.AppDispatchers
import k5.BannerLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m5.CountdownTimer
import m5.ShowTimer
import p5.InitDelayEvent
import p5.InitDelayStatus
import qa.MainThreadRunner
import qa.RemoteConfigManager
import u4.BannerController
import v4.AdEvent
import z2.ImpressionData2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * All collaborators are read once from di into fields at construction; bannerConfig is the only
 * one declared var.
 */
class BannerControllerImpl(
    di: BannerControllerDi
) : BannerSurface, BannerController {

    val app = di.app
    val activityProvider = di.activityProvider
    val sessionTracker = di.sessionTracker
    val networkMonitor = di.networkMonitor
    val mediatorController = di.mediatorController
    val bannerEventListener = di.bannerEventListener
    val lifecycleObserver = di.lifecycleObserver
    val analyticsTracker = di.analyticsTracker
    val bannerSettings = di.bannerSettings
    val availability = di.availability
    val threadLimiter = di.threadLimiter
    val adaptiveConfig = di.adaptiveConfig
    val bannerComponent = di.bannerComponent
    val customFloorProvider = di.customFloorProvider
    val remoteConfig = di.remoteConfig
    val bannerPositionProvider = di.bannerPositionProvider
    val timeProvider = di.timeProvider
    val bannerViewHelper = di.bannerViewHelper
    val initStateHolder = di.initStateHolder
    var bannerConfig = di.bannerConfig

    /**
     * With no subscribers, emitted values are discarded; the extra buffer lets the non-suspending
     * tryEmit in scheduleRetry hand events to subscribers that are slow to collect.
     */
    val controllerEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val controllerEventFlow = controllerEvents.asSharedFlow()

    /**
     * Main load pipeline; its ready ad wins a price tie against precachePostBid in onSwapRequest.
     */
    val adCycle = AdCycleHolder("[AdCycle]", di.adCycleDi, this, controllerEvents)

    /**
     * Second pipeline sharing this controller and controllerEvents; the tag string only prefixes
     * its log lines.
     */
    val precachePostBid = AdCycleHolder("[PrecachePostBid]", di.precachePostBidDi, this, controllerEvents)

    // Set while a show is requested by the caller
    val showRequested = AtomicBoolean(false)

    // Set while the banner view is shown
    val bannerShown = AtomicBoolean(false)

    // Set while the banner is resumed
    val active = AtomicBoolean(false)

    /**
     * Non-null from createBannerView until destroyBannerView; showBanner and hideBanner use it to
     * decide between reusing the view and creating it again.
     */
    var bannerView: BannerContainer? = null

    /**
     * Collection of lifecycle events for the observed activity; replaced on each observeActivity
     * call and cancelled in destroyBannerView.
     */
    var activityJob: Job? = null

    /**
     * Held weakly so the controller does not keep an activity alive; it is read by the reuse check
     * in hideBanner and by the mediator registration on init.
     */
    var activityRef = WeakReference<Activity>(null)

    /**
     * Built once from the config present at construction, so a later change to bannerConfig does
     * not rebuild it.
     */
    val refreshRateController = RefreshRateController(bannerConfig.getRefreshRateStrategy(), sessionTracker)

    val adEventFlow: Flow<AdEvent> = adCycle.adEvents

    /**
     * Has no buffer, so emit suspends until every subscriber takes the value; this is why it is
     * emitted from compute-scope coroutines. A null value tells subscribers the banner was
     * destroyed.
     */
    val swapImpressions = MutableSharedFlow<ImpressionData2?>()
    val swapImpressionFlow: SharedFlow<ImpressionData2?> = swapImpressions.asSharedFlow()

    /**
     * Calls onSwapRequest when a swap is due.
     */
    val swapTimer = SwapTimer(::onSwapRequest)

    /**
     * While its job is non-null, startLoadCycle refuses immediate loads, so a scheduled retry or
     * precache load cannot overlap a direct one.
     */
    val cacheRetryTimer = DelayedLoad(app, ::startLoadCycle, "[Delayed][AdCycle]")

    /**
     * Same gating for startPrecachePostBid; scheduleRetry and onSwapRequest reschedule it.
     */
    val postBidRetryTimer = DelayedLoad(app, ::startPrecachePostBid, "[Delayed][PrecachePostBid]")

    var showTimer: ShowTimer? = null

    /**
     * Set from revenue in onAdLoaded and reset to 0.0 when a main load is accepted; onSwapRequest
     * compares it with precachePostBidPrice.
     */
    var currentPrice = 0.0

    /**
     * Reset to 0.0 when a precache load is accepted; it loses a price tie against currentPrice.
     */
    var precachePostBidPrice = 0.0

    init {
        // Connection restored
        networkMonitor.observeNetworkAvailability()
            .drop(1)
            .filter { it }
            .onEach {
                // drop(1) skips the first emitted value, so only a later change to true
                // (connection regained) triggers both loads.
                startLoadCycle()
                startPrecachePostBid()
            }
            .launchIn(CoroutineScopes.compute)

        // Banner got disabled
        availability.enabledFlow
            .drop(1)
            .filter { !it }
            .onEach {
                // hideBanner would post to the main looper anyway; switching context here lets it
                // run directly.
                withContext(AppDispatchers.main) {
                    hideBanner()
                }
            }
            .launchIn(CoroutineScopes.compute)

        // Covers a container created before the mediator was initialized: createBannerView
        // registers it only when the mediator is already initialized, so registration happens here
        // instead, if the activity is still alive.
        mediatorController.initFlow
            .onEach {
                val log = BannerLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "Mediator init detected")
                }
                val container = bannerView
                if (container != null) {
                    val activity = activityRef.get()
                    if (activity != null && !mediatorController.mediator.isBannerRegistered()) {
                        mediatorController.register(activity, container)
                    }
                }
                startLoadCycle()
            }
            .launchIn(CoroutineScopes.main)

        // An app state value of 101 triggers both pipelines; other values are ignored.
        app.asAppStateFlow(true)
            .onEach { state ->
                if (state == 101) {
                    startLoadCycle()
                    startPrecachePostBid()
                }
            }
            .launchIn(CoroutineScopes.compute)

        // Pushes the configured init delay before the state is observed, so the state reflects the
        // config. The filter ignores Delayed, and distinctUntilChanged stops a repeated equal
        // state from triggering loads again.
        initStateHolder.onEvent(InitDelayEvent.ConfigUpdated(bannerConfig.getInitDelay()))
        initStateHolder.state
            .filter { it.status != InitDelayStatus.Delayed }
            .distinctUntilChanged()
            .onEach {
                startLoadCycle()
                startPrecachePostBid()
            }
            .launchIn(CoroutineScopes.compute)
    }

    /**
     * Latest impression reported by onAdLoaded, not necessarily the one on screen.
     */
    val loadedImpressionData = MutableStateFlow<ImpressionData2?>(null)

    /**
     * Does nothing if a container already exists. The activity's content view must be a
     * FrameLayout, otherwise the cast throws. The container is registered with the mediator (if
     * initialized), the event listener and the lifecycle observer, and is then shown.
     */
    fun createBannerView(offset: Int, position: BannerPosition, activity: Activity, placement: String) {
        if (bannerView != null) {
            return
        }
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(
                Level.INFO,
                "Create banner view (mediatorAdaptive=" + adaptiveConfig.isAdaptive(AdProvider.MEDIATOR) +
                    ", postBidAdaptive=" + adaptiveConfig.isAdaptive(AdProvider.POSTBID) + ")"
            )
        }
        val event = AnalyticsEvent.Builder("ad_banner_create", false, false)
        analyticsTracker.commonInfoProvider.fillParams(event, null)
        analyticsTracker.sessionInfoProvider.fillParams(event)
        event.build().send(analyticsTracker.analytics)
        val layout = activity.findViewById<View>(android.R.id.content) as FrameLayout
        val container = BannerContainer(
            layout,
            getBannerHeight(),
            offset,
            position,
            bannerPositionProvider,
            bannerConfig.getViewConfig(),
            bannerViewHelper,
            sessionTracker
        )
        // Assigned before showBannerView runs, because that method reads bannerView to post
        // ShowViewAction.
        bannerView = container
        if (mediatorController.mediator.isInitialized()) {
            mediatorController.register(activity, container)
        }
        bannerEventListener.register(container)
        lifecycleObserver.register(container)
        showBannerView(placement)
    }

    /**
     * Order matters: hideBannerView first pauses and clears showTimer, then both timers are
     * cancelled and the swap timer is stopped and dropped, so a later swap creates a fresh
     * countdown. Both holders are stopped and cleared, listeners are unregistered, and bannerView
     * is nulled last, after the destroy action has captured the container.
     */
    fun destroyBannerView() {
        if (bannerView == null) {
            return
        }
        hideBannerView()
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Destroy banner view")
        }
        activityJob?.cancel()
        activityJob = null
        activityRef.clear()
        val event = AnalyticsEvent.Builder("ad_banner_destroy", false, false)
        analyticsTracker.commonInfoProvider.fillParams(event, null)
        analyticsTracker.sessionInfoProvider.fillParams(event)
        event.build().send(analyticsTracker.analytics)
        cacheRetryTimer.cancel()
        postBidRetryTimer.cancel()
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[Swap] Timer stop request")
        }
        val timer = swapTimer.timer
        if (timer != null) {
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[Swap] Timer stop")
            }
            timer.stop()
        }
        swapTimer.timer = null
        adCycle.stop()
        adCycle.clear()
        precachePostBid.stop()
        precachePostBid.clear()
        // Impression subscribers receive null so they know no banner is showing anymore.
        CoroutineScopes.compute.launch {
            swapImpressions.emit(null)
        }
        mediatorController.unregister()
        bannerEventListener.unregister()
        lifecycleObserver.unregister()
        val container = bannerView
        if (container != null) {
            MainThreadRunner.run(DestroyViewAction(container, 0))
        }
        bannerView = null
    }

    /**
     * Cancels any previous subscription so that only events for this activity are handled; event
     * 102 resumes the banner, 200 pauses it, and other events are ignored.
     */
    fun observeActivity(activity: Activity) {
        activityJob?.cancel()
        activityJob = activityProvider.asActivityFlow()
            .filter { (_, eventActivity) -> eventActivity == activity }
            .map { (event, _) -> event }
            .onEach { event ->
                when (event) {
                    102 -> resumeBanner()
                    200 -> pauseBanner()
                }
            }
            .catch { }
            .launchIn(CoroutineScopes.main)
    }

    /**
     * Gates run in order: precache config enabled, isLoadAllowed, no pending post-bid retry, main
     * mediator not finished, and no active custom floor. The price is reset only when load returns
     * true.
     */
    fun startPrecachePostBid() {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[PrecachePostBid] Load attempt")
        }
        if (!bannerConfig.getPrecachePostBidConfig().isEnabled) {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Load attempt failed: precache postBid disabled")
            }
        } else if (isLoadAllowed) {
            if (postBidRetryTimer.job != null) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Load attempt failed: delayed load in progress")
                }
            } else if (adCycle.getState().isMediatorFinished) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Load attempt failed: adCycle mediator finished")
                }
            } else if (customFloorProvider.getConfig().isEnabled && customFloorProvider.floorStorage.getFloor() != null) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Load attempt failed: custom floor requests are active")
                }
            } else if (precachePostBid.load(getAdUnitKey())) {
                precachePostBidPrice = 0.0
            }
        }
    }

    /**
     * Prefers the first non-null impression among the main holder's cycles, in map iteration
     * order, and falls back to the precache holder.
     */
    override fun getImpressionData(): ImpressionData2? =
        adCycle.adCycles.values.firstNotNullOfOrNull { it.getImpressionData() }
            ?: precachePostBid.adCycles.values.firstNotNullOfOrNull { it.getImpressionData() }

    override fun getAdEvents(): Flow<AdEvent> = adEventFlow

    /**
     * getAndSet(false) turns repeated hides into no-ops until showBanner sets the flag again. The
     * runnable keeps the view for reuse only when reuse is enabled in config, the banner is
     * enabled and exists, and the activity is alive and not finishing; otherwise it destroys the
     * view.
     */
    override fun hideBanner() {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Hide attempt")
        }
        if (!showRequested.getAndSet(false)) {
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "Hide attempt failed: already hidden")
            }
            return
        }
        val hide = Runnable {
            if (!bannerConfig.isReuseEnabled()) {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "Reuse denied: disabled in config")
                }
            } else if (!availability.isEnabled()) {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "Reuse denied: banner disabled")
                }
            } else if (bannerView == null) {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "Reuse denied: banner destroyed")
                }
            } else {
                val activity = activityRef.get()
                if (activity != null && !activity.isFinishing) {
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "Reuse allowed: all conditions are met")
                    }
                    hideBannerView()
                    return@Runnable
                }
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "Reuse denied: activity is finishing")
                }
            }
            // Reached by every denied-reuse branch.
            destroyBannerView()
        }
        if (ThreadUtils.isMainThread()) {
            hide.run()
        } else {
            Handler(Looper.getMainLooper()).post(hide)
        }
    }

    /**
     * Checks run in order and the first failure logs its reason. The banner must be enabled on
     * both server and local flags, shown, active, in the foreground and online, with no init
     * delay. For example, a paused banner that is still shown fails at the active check.
     */
    val isLoadAllowed: Boolean
        get() {
            val log = BannerLog.log
            return when {
                !availability.enabled.get() -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: disabled on server")
                    }
                    false
                }

                !availability.enabledLocal.get() -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: disabled locally")
                    }
                    false
                }

                !bannerShown.get() -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: not showing")
                    }
                    false
                }

                !active.get() -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: not active")
                    }
                    false
                }

                !app.isForeground -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: app in background")
                    }
                    false
                }

                !networkMonitor.isNetworkAvailable() -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: no connection")
                    }
                    false
                }

                // Loads blocked here are started again by the init observer once the state leaves
                // Delayed.
                initStateHolder.state.value.status == InitDelayStatus.Delayed -> {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Load attempt failed: banner init delay active")
                    }
                    false
                }

                else -> true
            }
        }

    /**
     * showRequested.getAndSet(true) rejects a second show until hideBanner clears the flag. The
     * flag is set only after an activity is found, so the earlier failures leave it false.
     */
    override fun showBanner(placement: String, position: BannerPosition, offset: Int) {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Show attempt")
        }
        if (!availability.enabled.get()) {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Show attempt failed: disabled on server")
            }
        } else if (!availability.enabledLocal.get()) {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Show attempt failed: disabled locally")
            }
        } else if (getBannerHeight() <= 0) {
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, "Show attempt failed: unsupported banner height")
            }
        } else if (!bannerConfig.isPlacementEnabled(placement)) {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Show attempt failed: placement $placement disabled.")
            }
        } else {
            // Activity states 100, 101 and 102 are accepted
            val activity = activityProvider.getActivity(intArrayOf(100, 101, 102), androidx.compose.ui.text.n0_2(3))
            if (activity == null) {
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "Show attempt failed: no valid activity found")
                }
            } else if (!showRequested.getAndSet(true)) {
                // Reuse compares the activity hash, layout hash, height, offset and position with
                // the current container. Example: same activity but offset changed from 0 to 50
                // gives different snapshots, so the old view is destroyed and a new one is created
                // with offset 50.
                val show = Runnable {
                    activityRef = WeakReference(activity)
                    if (bannerView != null) {
                        if (!bannerConfig.isReuseEnabled()) {
                            if (log.isEnabled) {
                                log.logger.log(Level.CONFIG, "Reuse denied: disabled in config")
                            }
                            destroyBannerView()
                        } else {
                            val layout = activity.findViewById<View>(android.R.id.content) as FrameLayout
                            val snapshot = BannerContainerSnapshot(
                                activity.hashCode(),
                                layout.hashCode(),
                                getBannerHeight(),
                                offset,
                                position
                            )
                            val container = bannerView
                            val currentSnapshot = if (container != null) {
                                BannerContainerSnapshot(
                                    container.context.hashCode(),
                                    container.view.hashCode(),
                                    container.bannerHeight,
                                    container.offset,
                                    container.position
                                )
                            } else {
                                null
                            }
                            if (snapshot == currentSnapshot) {
                                if (log.isEnabled) {
                                    log.logger.log(Level.CONFIG, "Reuse allowed: all conditions are met")
                                }
                            } else {
                                if (log.isEnabled) {
                                    log.logger.log(Level.CONFIG, "Reuse denied: show rules changed")
                                }
                                destroyBannerView()
                            }
                        }
                    }
                    // bannerView is null here if it never existed or if it was destroyed above, so
                    // one of the two paths always shows a view.
                    if (bannerView != null) {
                        showBannerView(placement)
                    } else {
                        createBannerView(offset, position, activity, placement)
                    }
                    // Subscribed again on each show so lifecycle events follow the activity used
                    // for this show.
                    observeActivity(activity)
                }
                if (ThreadUtils.isMainThread()) {
                    show.run()
                } else {
                    Handler(Looper.getMainLooper()).post(show)
                }
            } else {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Show attempt failed: show already requested")
                }
            }
        }
    }

    /**
     * Measured against the current activity, or the application when there is none; showBanner
     * rejects a result of 0 or below.
     */
    @Px
    override fun getBannerHeight(): Int {
        val context: ContextWrapper = activityProvider.getCurrentActivity() ?: app.application
        return adaptiveConfig.getHeight(context, null)
    }

    override fun getImpressionFlow(): SharedFlow<ImpressionData2?> = swapImpressionFlow

    /**
     * Returns "adUnitId;floor" only when the custom floor is enabled, and null otherwise. Mode
     * ordinal 1 joins every floor with ';' (floors 0.5 and 1.0 give "<adUnitId>;0.5;1.0");
     * ordinals 0, 2 and 3 use the single floor.
     */
    fun getAdUnitKey(): String? {
        val adsConfig = (remoteConfig.getConfig() as RemoteConfigManager.Config).adsConfig
        if (adsConfig.getBannerCustomFloor().isEnabled) {
            val adUnitId: String?
            val floor: String?
            when (adsConfig.getBannerCustomFloor().mode.ordinal) {
                0 -> {
                    adUnitId = adsConfig.getBannerAdUnit().adUnitId
                    floor = adsConfig.getBannerCustomFloor().getFloor()
                }

                1 -> {
                    adUnitId = adsConfig.getBannerAdUnit().adUnitId
                    floor = adsConfig.getBannerCustomFloor().getFloors().joinToString(";")
                }

                2, 3 -> {
                    adUnitId = adsConfig.getBannerAdUnit().adUnitId
                    floor = adsConfig.getBannerCustomFloor().getFloor()
                }

                else -> throw NoWhenBranchMatchedException()
            }
            return "$adUnitId;$floor"
        }
        return null
    }

    override fun getBannerHeight(widthPx: Int): Int {
        val context: ContextWrapper = activityProvider.getCurrentActivity() ?: app.application
        return adaptiveConfig.getHeight(context, widthPx)
    }

    /**
     * Acts only when bannerShown was true. pauseBanner runs first, so the swap timer stops and
     * active is cleared before the view is hidden. showTimer is dropped and recreated on the next
     * showBannerView.
     */
    @MainThread
    fun hideBannerView() {
        if (bannerShown.getAndSet(false)) {
            pauseBanner()
            val log = BannerLog.log
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Hide banner view")
            }
            showTimer = null
            val container = bannerView
            if (container != null) {
                MainThreadRunner.run(HideViewAction(container, 0))
            }
        }
    }

    /**
     * Start a delayed load attempt
     */
    fun scheduleRetry(fromStart: Boolean) {
        // fromStart selects the bannerSettings delay; otherwise the custom-floor retry timeout is
        // used.
        val interval = (if (fromStart) bannerSettings else customFloorProvider.getRetryTimeout()).getDelayMillis()
        controllerEvents.tryEmit(LoadRetryEvent(AdType.BANNER))
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Schedule cache retry in $interval")
        }
        cacheRetryTimer.schedule(interval)
        // The post-bid retry is cancelled, then set to its own delay plus the main interval.
        // Example: interval 10000 and delayMillis 2000 give 12000, so it runs after the main
        // retry.
        if (bannerConfig.getPrecachePostBidConfig().isEnabled) {
            postBidRetryTimer.cancel()
            val precacheInterval = bannerConfig.getPrecachePostBidConfig().delayMillis + interval
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Schedule precache postBid retry in $precacheInterval")
            }
            postBidRetryTimer.schedule(precacheInterval)
        }
    }

    /**
     * Only the local availability flag changes; the load and show checks read it through
     * availability.enabledLocal.
     */
    override fun pause() {
        availability.setLocalAvailability(false)
    }

    /**
     * The price recorded here is used in the next onSwapRequest comparison. Raising barrierCount
     * and calling update can change refreshRateController.current, which the next swap uses for
     * its show time and precache timeout.
     */
    fun onAdLoaded(adProvider: AdProvider, impressionData: ImpressionData2) {
        currentPrice = impressionData.getRevenue()
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[AdCycle] Banner loaded: $adProvider; price: $currentPrice")
        }
        refreshRateController.barrierCount++
        refreshRateController.update()
        if (log.isEnabled) {
            log.logger.log(
                Level.CONFIG,
                "[RefreshRate] barrier count increased: " + refreshRateController.barrierCount
            )
        }
        loadedImpressionData.value = impressionData
    }

    override fun resume() {
        availability.setLocalAvailability(true)
    }

    /**
     * Swaps only when no countdown exists, so an external request cannot cut short a running show
     * period.
     */
    fun requestSwap() {
        if (swapTimer.timer == null) {
            swapTimer.onSwap()
        }
    }

    /**
     * active.getAndSet(false) makes this idempotent. Setting isResumed false keeps a timer created
     * during pause from starting, and stopping without dropping the timer lets resumeBanner start
     * it again.
     */
    @MainThread
    fun pauseBanner() {
        if (active.getAndSet(false)) {
            val log = BannerLog.log
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Pause banner")
            }
            bannerView?.state(BannerControllerState.PAUSED)
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[Swap] Timer pause request")
            }
            swapTimer.isResumed = false
            val timer = swapTimer.timer
            if (timer != null) {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[Swap] Timer pause")
                }
                timer.stop()
            }
            showTimer?.pause()
        }
    }

    /**
     * No-op before the view is shown or when already active. active is set before the loads below,
     * because isLoadAllowed requires both bannerShown and active.
     */
    @MainThread
    fun resumeBanner() {
        if (!bannerShown.get() || active.getAndSet(true)) {
            return
        }
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Resume banner")
        }
        bannerView?.state(BannerControllerState.RESUMED)
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[Swap] Timer resume request")
        }
        swapTimer.isResumed = true
        val timer = swapTimer.timer
        if (timer != null) {
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[Swap] Timer resume")
            }
            timer.start()
        }
        showTimer?.resume()
        startLoadCycle()
        startPrecachePostBid()
    }

    /**
     * A null current id means there is no cycle, so the swap fails. On success every other cycle
     * in the shown holder is destroyed, the impression is emitted, and a countdown sized by the
     * refresh-rate strategy is started. The losing holder is then cleared and both cache loads are
     * rescheduled.
     */
    fun swapAdCycles(tag: String, show: AdCycleHolder<*>, other: AdCycleHolder<*>) {
        val log = BannerLog.log
        val currentId = show.getCurrentId()
        val cycles = show.adCycles
        val cycle = currentId?.let { cycles[it] }
        val result: ShowResult
        if (cycle == null) {
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, show.tag + " showAd: adCycle is null")
            }
            result = ShowResult(false, null)
        } else if (cycle.show()) {
            val shownImpression = cycle.banner?.getImpressionData()
            show.shownId = currentId
            // Only the shown adCycle is kept
            for ((id, value) in cycles) {
                if (currentId == null || id != currentId) {
                    value.destroy()
                }
            }
            result = ShowResult(true, shownImpression)
        } else {
            result = ShowResult(false, null)
        }

        if (result.isSuccess) {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "$tag Swap success")
            }
            val impressionData = result.impressionData
            if (impressionData != null) {
                CoroutineScopes.compute.launch {
                    swapImpressions.emit(impressionData)
                }
            }
            val network = impressionData?.network
            // network is null when there is no impression, and the strategy receives that null.
            val timeShowMillis = refreshRateController.current.getTimeShowMillis(network)
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[RefreshRate] TimeShowMillis: $timeShowMillis")
            }
            if (swapTimer.timer != null) {
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "[Swap] Timer already exists")
                }
            } else {
                val timer = CountdownTimer(
                    timeShowMillis,
                    log,
                    androidx.compose.foundation.text.contextmenu.internal.o(swapTimer, 1)
                )
                swapTimer.timer = timer
                if (swapTimer.isResumed) {
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "[Swap] Timer start")
                    }
                    timer.start()
                }
            }
            // The losing holder's cycles are discarded, so its ad does not compete at the next
            // swap.
            other.clear()
            val precacheTimeoutMillis = refreshRateController.current.getPrecacheTimeoutMillis()
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[RefreshRate] PrecacheTimeoutMillis: $precacheTimeoutMillis")
            }
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Schedule pre cache load in $precacheTimeoutMillis")
            }
            // While this timer is pending, startLoadCycle refuses to load, so the next main load
            // starts when it fires.
            cacheRetryTimer.schedule(precacheTimeoutMillis)
            if (bannerConfig.getPrecachePostBidConfig().isEnabled) {
                val interval = bannerConfig.getPrecachePostBidConfig().delayMillis
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Schedule precache postBid load in $interval")
                }
                postBidRetryTimer.schedule(interval)
            }
        } else {
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "$tag Swap skipped")
            }
        }
    }

    /**
     * bannerShown.getAndSet(true) makes repeated calls no-ops. Both holders get the placement
     * before the view is shown, and resumeBanner runs last because it needs bannerShown already
     * set.
     */
    @MainThread
    fun showBannerView(placement: String) {
        if (bannerShown.getAndSet(true)) {
            return
        }
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Show banner view")
        }
        showTimer = ShowTimer(bannerConfig.getShowTimeout(), BannerShowTimerCallback(this, placement))
        adCycle.setPlacement(placement)
        precachePostBid.setPlacement(placement)
        val container = bannerView
        if (container != null) {
            MainThreadRunner.run(ShowViewAction(container))
        }
        resumeBanner()
    }

    /**
     * Passes isLoadAllowed, an initialized mediator, no pending retry and no load in progress,
     * then the optional thread limit. Example: a limit of 4 with 4 active threads schedules a
     * retry instead of loading. The price resets only when load returns true.
     */
    fun startLoadCycle() {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[AdCycle] Load attempt")
        }
        if (isLoadAllowed) {
            if (!mediatorController.mediator.isInitialized()) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Load attempt failed: mediator not initialized")
                }
            } else if (cacheRetryTimer.job != null) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Load attempt failed: delayed load in progress")
                }
            } else if (adCycle.getState().isLoading) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Load attempt failed: another adCycle is loading")
                }
            } else {
                val maxThreadCount = bannerConfig.getMaxThreadCount()
                if (maxThreadCount != null) {
                    val threadCount = threadLimiter.getActiveThreadCount()
                    if (threadCount >= maxThreadCount.toInt()) {
                        if (log.isEnabled) {
                            log.logger.log(Level.INFO, "Load attempt failed: limited by thread count [$threadCount]")
                        }
                        scheduleRetry(true)
                        return
                    }
                }
                timeProvider.refresh()
                if (adCycle.load(getAdUnitKey())) {
                    currentPrice = 0.0
                }
            }
        }
    }

    /**
     * Runs only on the main thread and reposts itself otherwise. When both holders are ready, the
     * higher price wins and a tie goes to adCycle (1.2 against 1.5 shows the post-bid ad). A ready
     * post-bid ad alone shows only while the main mediator is not finished. When neither is ready,
     * the post-bid load is rescheduled if enabled.
     */
    private fun onSwapRequest() {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Show] --- Trying to swap the banner ---")
        }
        if (ThreadUtils.isMainThread()) {
            val adCycleState = adCycle.getState()
            val isPostBidReady = precachePostBid.getState().isReady
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[Show] AdStatus $adCycleState")
            }
            val isAdCycleReady = adCycleState.isReady
            if (isAdCycleReady && isPostBidReady) {
                if (currentPrice.compareTo(precachePostBidPrice) >= 0) {
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "[Show][AdCycle] Show: adCycle price wins")
                    }
                    swapAdCycles("[Show][AdCycle]", adCycle, precachePostBid)
                } else {
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "[Show][PrecachePostBid] Show: precachePostBid price wins")
                    }
                    swapAdCycles("[Show][PrecachePostBid]", precachePostBid, adCycle)
                }
            } else if (isAdCycleReady) {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[Show][AdCycle] Show: precachePostBid disabled or not ready")
                }
                swapAdCycles("[Show][AdCycle]", adCycle, precachePostBid)
            } else if (isPostBidReady && !adCycleState.isMediatorFinished) {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[Show][PrecachePostBid] Show: adCycle is not ready")
                }
                swapAdCycles("[Show][PrecachePostBid]", precachePostBid, adCycle)
            } else {
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[Show] Skip show. Ad not ready. adCycleState: $adCycleState")
                }
                val interval = bannerConfig.getPrecachePostBidConfig().delayMillis
                if (bannerConfig.getPrecachePostBidConfig().isEnabled) {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Schedule precache postBid load in $interval")
                    }
                    postBidRetryTimer.schedule(interval)
                }
            }
        } else {
            Handler(Looper.getMainLooper()).post { onSwapRequest() }
        }
    }
}
