/*
 * Counts sessions as session_ns, keeps the counter in SessionStorage and publishes each change as
 * a SessionSnapshot on a StateFlow. Construction migrates the counter once. Until the store is
 * marked synced with Adjust, the tracker then disables itself and waits for the first Adjust or
 * no-consent event. Events 101 and 103 either merge into the current session or start a new one.
 * Event 102 schedules a stop that a later 101 or 103 cancels.
 */
package lifecycle.session

import androidx.core.content.edit
import com.lorrafen.analytics.event.AnalyticsEvent
import config.ConfigProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

internal class NewSessionTracker(
    sessionInfo: SessionInfo,
    appTimer: AppTimer,
    adjustState: AdjustState,
    private val storage: SessionStorage,
    private val adjustSource: AdjustSource
) : SessionProvider, SessionTracker {

    /**
     * Set after construction; if it is still null when the Adjust sync finishes, no load is
     * triggered.
     */
    var configProvider: ConfigProvider? = null

    /**
     * Holds the one scheduled stop job, which 101, 103 or a newer 102 cancels.
     */
    private val pendingJob: AtomicReference<Job> = AtomicReference()

    private val stateFlow: MutableStateFlow<SessionSnapshot> = MutableStateFlow(
        SessionSnapshot(storage.getSessionNsCount(), SessionState.MERGED, true)
    )
    override val sessionFlow: StateFlow<SessionSnapshot>
        get() = stateFlow.asStateFlow()
    override val session: Session
        get() = stateFlow.value

    override val sessionTimeoutMs: Long = 30_000

    /**
     * While false, updateState drops every non-forced change; it is false only while waiting for
     * Adjust.
     */
    private val enabled: AtomicBoolean = AtomicBoolean(true)

    init {
        val adjustEvent = adjustState.adjustEventFlow.value

        // Migrate from first start
        if (storage.getSessionNsFromFirstStart() == null) {
            // A count of 0 or 1 counts as a first start; writing this key stops the migration from
            // running again.
            val migrateFromFirstStart = sessionInfo.session.count <= 1
            storage.prefs.edit {
                putBoolean(SessionStorage.KEY_SESSION_NS_FROM_FIRST_START, migrateFromFirstStart)
            }

            if (adjustEvent.source == AdjustEvent.Source.AdjustSdk) {
                storage.setSessionNsCount(adjustEvent.sessionCount)
                storage.setSyncedWithAdjust()
                logger.log(Level.CONFIG) { "[NewSession] First init. Session id from Adjust: ${storage.getSessionNsCount()}" }
            } else {
                storage.setSessionNsCount(sessionInfo.session.count)
                // Without an Adjust count, only a first start counts as synced; otherwise the
                // store waits for Adjust below.
                if (storage.getSessionNsFromFirstStart() == true) {
                    storage.setSyncedWithAdjust()
                }
                logger.log(Level.CONFIG) { "[NewSession] First init. Session id from Session: ${storage.getSessionNsCount()}" }
            }

            // Republishes so the snapshot carries the migrated count.
            updateState(SessionState.MERGED, false)
        }

        // Check if new session expired.
        if (enabled.get() && isSessionExpired(appTimer.currentTimeMs())) {
            // Runs while enabled is still true, so this STOPPED is published before any Adjust
            // gating.
            updateState(SessionState.STOPPED, false)
        }

        appTimer.register(this)

        if (!storage.prefs.getBoolean(SessionStorage.KEY_SYNCED_WITH_ADJUST, false)) {

            // Disabled until synced with Adjust
            logger.log(Level.CONFIG) {
                "[NewSession] Not synced with adjust. Reset session_ns (old: ${storage.getSessionNsCount()})"
            }
            enabled.set(false)
            // Forced, so it publishes with enabled=false and sends ad_session_ns with the unsynced
            // count.
            updateState(SessionState.STARTED, true)

            // The StateFlow's current value reaches the collector first, so an event that has
            // already arrived completes the sync at once.
            adjustState.adjustEventFlow
                .filter { it.source == AdjustEvent.Source.AdjustSdk || it.source == AdjustEvent.Source.NoConsent }
                .take(1)
                .onEach { adjustEvent ->
                    updateState(SessionState.MAY_STOP, true)
                    updateState(SessionState.STOPPED, true)
                    if (adjustEvent.source == AdjustEvent.Source.AdjustSdk) {
                        logger.log(Level.CONFIG) {
                            "[NewSession] Got adjust session. Update session (new: ${adjustEvent.sessionCount})"
                        }
                        storage.setSessionNsCount(adjustEvent.sessionCount)
                    } else {
                        logger.log(Level.CONFIG) { "[NewSession] Adjust consent not granted. Proceed with old values" }
                    }
                    storage.setSyncedWithAdjust()
                    // Re-enabled before the final STARTED so that snapshot carries enabled=true
                    // and the new count.
                    enabled.set(true)
                    updateState(SessionState.STARTED, true)

                    configProvider?.load()
                }
                .launchIn(scope)
        }

    }

    // region SessionTracker
    override fun onSessionStateChanged(
        @EventId eventId: Int,
        timestampMs: Long
    ) {
        when (eventId) {
            // An expired value bumps the stored counter (e.g. 5 to 6) and starts a session; while
            // disabled, the bump still happens but nothing is published.
            101, 103 -> {
                pendingJob.getAndSet(null)?.cancel()
                if (isSessionExpired(timestampMs)) {
                    storage.setSessionNsCount(storage.getSessionNsCount() + 1)
                    updateState(SessionState.STARTED, false)
                } else {
                    updateState(SessionState.MERGED, false)
                }
            }
            102 -> {
                updateState(SessionState.MAY_STOP, false)
                val newJob = timerScope.launch {
                    logger.log(Level.CONFIG) { "[NewSession] schedule end of session in $NEW_SESSION_TIMEOUT_MS ms" }
                    delay(NEW_SESSION_TIMEOUT_MS)
                    updateState(SessionState.STOPPED, false)
                }
                // Only the latest scheduled stop survives.
                pendingJob.getAndSet(newJob)?.cancel()
            }
            else -> Unit
        }
    }
    // endregion

    private fun isSessionExpired(currentTimeMs: Long): Boolean {
        // Strictly greater: 1_800_000 is not expired, 1_800_001 is.
        return if (currentTimeMs > NEW_SESSION_TIMEOUT_MS) {
            logger.log(Level.FINE) { "[NewSession] new session. $currentTimeMs > $NEW_SESSION_TIMEOUT_MS" }
            true
        } else {
            false
        }
    }

    private fun updateState(sessionState: SessionState, force: Boolean) {
        if (enabled.get() || force) {
            // The count is read at publish time, so it includes an increment just written.
            val snapshot = SessionSnapshot(storage.getSessionNsCount(), sessionState, enabled.get())
            logger.log(Level.CONFIG) { snapshot.toString() }
            stateFlow.value = snapshot
            // Every published STARTED also sends an ad_session_ns analytics event with the count.
            if (sessionState == SessionState.STARTED) {
                val sessionNs = storage.getSessionNsCount()
                val builder = AnalyticsEvent.Builder("ad_session_ns", false, false)
                builder.param(sessionNs, "session_ns")
                adjustSource.analytics.sendEvent(builder.build())
            }
        } else {
            logger.log(Level.FINE) { "[NewSession] Skip set state $sessionState: Disabled" }
        }
    }

    private companion object {
        /**
         * Thirty minutes, used both as the expiry threshold and as the stop delay.
         */
        const val NEW_SESSION_TIMEOUT_MS = 1_800_000L
    }
}
