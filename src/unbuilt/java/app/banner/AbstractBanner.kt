/*
 * Base banner that tracks an integer lifecycle of idle, showing, clicked, double clicked and
 * destroyed, and changes it only under one lock. Subclasses call canShow and tryTransition, which
 * apply the rules in canTransition, while destroy is the only path into the destroyed state. Each
 * applied state is emitted to a replaying shared flow. A collector in the banner's own scope turns
 * those states into showing, shown and click-issue log events.
 */
package app.banner

import android.view.View

import androidx.annotation.CallSuper

import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level

import adlog.AdLog
import bannerlog.BannerLog
import bannersize.AdaptiveSizeCheck
import bannersize.BannerDimensions
import bannersize.BannerSize
import bannersize.BannerSizeParams
import bannerstats.BannerClickIssue
import bannerstats.BannerEventLogger
import bidlog.PostBidLog
import bidlog.PreBidLog
import bidtype.BidType
import debuglog.DebugLog
import dispatchers.AdDispatchers
import impression.ImpressionData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Abstract banner implementation, that contains impression info.
 *
 * @property impressionData Detailed info about the impression.
 */
internal abstract class AbstractBanner(
    final override val impressionData: ImpressionData,
    private val logger: BannerEventLogger
) : Banner {

    /**
     * States: 0 idle, 1 showing, 2 clicked, 3 double clicked, 4 destroyed.
     */
    @Volatile
    private var state: Int = 0

    /**
     * Supervisor scope that hosts the state collector; destroy cancels it, which stops the event
     * logging.
     */
    private val scope = CoroutineScope(SupervisorJob() + AdDispatchers.dispatcher)

    private val tag =
        "[AD: ${impressionData.network} (${impressionData.id.id}]"

    /**
     * Replays the latest state to new collectors and buffers up to 16 more, dropping the oldest,
     * so tryEmit never fails; it is seeded with the starting idle state.
     */
    private val stateFlowMutable: MutableSharedFlow<Int> =
        MutableSharedFlow<Int>(1, 16, BufferOverflow.DROP_OLDEST).apply { tryEmit(state) }

    final override val stateFlowReadOnlyValue: SharedFlow<Int> =
        stateFlowMutable.asSharedFlow()

    private val lock: ReentrantLock = ReentrantLock()

    protected val _debugLog: DebugLog

    /**
     * stateFlowMutable is initialized before this block runs, so the collector first sees the
     * seeded idle value, which matches no branch.
     */
    init {
        stateFlowMutable
            .onEach { value: Int ->
                when (value) {
                    1 -> {
                        logger.logShowing()
                        logger.logShown()
                    }

                    // A first click and a repeated click report issue codes 1000 and 1001, with no
                    // time.
                    2 -> logger.logClickIssue(BannerClickIssue(1000), null)
                    3 -> logger.logClickIssue(BannerClickIssue(1001), null)
                }
            }
            .launchIn(scope)

        val bidType = getTagType()
        // A null bid type from the default getTagType, or any ordinal other than 0 or 1, falls
        // back to the banner log.
        _debugLog = when (bidType?.ordinal) {
            // ordinal 0 is BidType.PRE_BID
            0 -> PreBidLog.log
            1 -> PostBidLog.log
            else -> BannerLog.log
        }
    }

    /**
     * Returns the view of this banner.
     */
    protected abstract fun createBannerView(): View?

    final override fun getBannerView(): View? {
        return createBannerView()
    }

    @CallSuper
    override fun destroy() {
        // A second destroy only logs a warning. The first call writes state 4 directly, because
        // canTransition refuses that state, and then cancels the scope.
        lock.lock()
        if (state == 4) {
            val log = AdLog.log
            if (log.enabled) {
                log.logger.log(Level.WARNING, "$tag Already destroyed")
            }
        } else {
            setState(4)
            scope.cancel(null)
        }
        lock.unlock()
    }

    /**
     * Requests state transition operation to the next state. It returns `true` if the state
     * transition operation was successful.
     *
     * @param newState - new state that needs to be set.
     * @return [Boolean] true if the state transition operation was successful.
     */
    protected fun tryTransition(newState: Int): Boolean {
        // A click while already clicked or double clicked is promoted to a double click; for
        // example, a second tap in state 2 requests 3. This read of state happens before the lock
        // is taken.
        var newState = newState
        val currentState = state
        if (newState == 2 && (currentState == 2 || currentState == 3)) {
            newState = 3
        }
        val log = AdLog.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "$tag Attempt State Transition: ${stateName(newState)}")
        }
        lock.lock()
        val allowed = canTransition(newState)
        if (allowed) {
            setState(newState)
        }
        lock.unlock()
        return allowed
    }

    final override fun calculateSize(params: BannerSizeParams): BannerSize {
        val bannerView = createBannerView()
        // Only a view that has layout params is resized; otherwise the standard size is returned.
        if (bannerView != null && bannerView.layoutParams != null) {
            val network = impressionData.network
            val adaptiveAllowed: () -> Boolean = AdaptiveSizeCheck(params, network)
            val resources = params.resources
            val savedSize = params.savedSize
            // The standard resource dimensions are used when adaptive sizing is not allowed for
            // this network or no size was saved; only the height is written to the view.
            val size = if (!adaptiveAllowed() || savedSize == null) {
                BannerDimensions(
                    resources.getDimensionPixelSize(com.lorrafen.art.puzzle.R.dimen.easy_banner_width),
                    resources.getDimensionPixelSize(com.lorrafen.art.puzzle.R.dimen.easy_banner_height),
                    BannerSize.STANDARD
                )
            } else {
                savedSize
            }
            bannerView.layoutParams.height = size.height
            bannerView.requestLayout()
            return size.size
        }
        return BannerSize.STANDARD
    }

    final override fun isShowing(): Boolean = with(state) {
        this == 1 || this == 2 || this == 3
    }

    protected fun canShow(): Boolean {
        val log = AdLog.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "$tag State transition availability check: SHOWING")
        }
        lock.lock()
        val allowed = canTransition(1)
        lock.unlock()
        return allowed
    }

    /**
     * The log reads the old state before the write, and the emit then feeds the collector set up
     * in init.
     */
    private fun setState(newState: Int) {
        val log = AdLog.log
        if (log.enabled) {
            log.logger.log(Level.INFO, "$tag State update: ${stateName(state)}->${stateName(newState)}")
        }
        state = newState
        stateFlowMutable.tryEmit(newState)
    }

    open fun getTagType(): BidType? = null

    /**
     * Example outcomes: 0 to 1, 1 to 2, 2 to 3 and 3 to 3 pass, while 0 to 2, 1 to 1 and any move
     * out of 4 fail.
     */
    private fun canTransition(newState: Int): Boolean {
        val currentState = state
        if (currentState == 3 && newState == 3) {
            return true
        }
        if (currentState == newState) {
            return false
        }
        // A request for the destroyed state is refused and logged, because only destroy may set
        // it.
        if (newState == 4) {
            val log = AdLog.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "$tag Call destroy method directly")
            }
            return false
        }
        if (currentState == 4) {
            return false
        }
        if (newState == 1 && currentState >= 1) {
            return false
        }
        if (newState == 2 && currentState < 1) {
            return false
        }
        // A double click needs a prior click; any other target that reaches this line is allowed.
        return newState != 3 || currentState == 2
    }

    private fun stateName(value: Int) = when (value) {
        0 -> "IDLE"
        1 -> "SHOWING"
        2 -> "CLICKED"
        3 -> "DOUBLE_CLICKED"
        4 -> "DESTROYED"
        else -> "Not Implemented!"
    }

    /**
     * Passes the incoming [BannerEvent] to the logger.
     */
    final override fun reportEvent(event: BannerEvent) {
        // Click-protection issues go to the click-issue log with their time, and misclicks go to
        // the misclick log with their milliseconds.
        when (event) {
            is BannerEvent.CCProtectionClickEvent ->
                logger.logClickIssue(event.issue, event.time1s)

            is BannerEvent.MisclickEvent ->
                logger.logMisclick(event.timeMs)
        }
    }
}
