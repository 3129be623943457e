/*
 * Turns numbered events into RelayState values on a StateFlow, which is exposed with repeats
 * filtered out. With a config timeout of 0, each event id maps straight to a state. Otherwise 101
 * and 103 compare their timestamp with the timeout, and 102 schedules a STOPPED after that
 * timeout. The collector replaces config and sessionTimeoutMs at runtime.
 */
package lifecycle.session

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

internal class SessionRelayTracker(
    val appTimer: AppTimer
) : SessionStateProvider, SessionTracker {

    /**
     * Replaced by SessionRelayConfigCollector; a timeout of 0 selects the direct mapping below.
     */
    var config: SessionRelayConfig =
        SessionRelayConfigImpl()

    private val pendingJob: AtomicReference<Job> = AtomicReference()
    private val stateFlow: MutableStateFlow<RelayState> = MutableStateFlow(RelayState.MERGED)
    override val states: Flow<RelayState>
        get() = stateFlow.asSharedFlow().distinctUntilChanged()
    override var sessionTimeoutMs: Long = 30_000L

    // region Session tracker
    override fun onSessionStateChanged(@EventId eventId: Int, timestampMs: Long) {
        // Unknown ids fall back to MERGED.
        if (config.timeoutMs == 0L) {
            val relayState = when (eventId) {
                101 -> RelayState.STARTED
                102 -> RelayState.MAY_STOP
                103 -> RelayState.MERGED
                104 -> RelayState.STOPPED
                else -> RelayState.MERGED
            }
            emitState(relayState)
        } else {
            // In timed mode, 104 and unknown ids are ignored.
            when (eventId) {
                101,
                103 -> {
                    pendingJob.getAndSet(null)?.cancel()
                    // E.g. with a 60_000 ms timeout, 90_000 starts a session and 60_000 merges.
                    if (timestampMs > config.timeoutMs) {
                        logger.log(Level.FINE) {
                            "[SessionRelay] new session. $timestampMs > ${config.timeoutMs}"
                        }
                        emitState(RelayState.STARTED)
                    } else {
                        emitState(RelayState.MERGED)
                    }
                }
                102 -> {
                    emitState(RelayState.MAY_STOP)
                    val newJob = timerScope.launch {
                        logger.log(Level.FINE) {
                            "[SessionRelay] schedule the end of the session in ${config.timeoutMs} ms"
                        }
                        // Reads config when the job runs, so a config swapped in meanwhile sets
                        // this delay.
                        delay(config.timeoutMs)
                        emitState(RelayState.STOPPED)
                    }
                    // Cancelling the replaced job leaves at most one pending stop.
                    pendingJob.getAndSet(newJob)?.cancel()
                }
            }
        }
    }
    // endregion

    private fun emitState(relayState: RelayState) {
        logger.log(Level.CONFIG) { "[SessionRelay] state=$relayState" }
        stateFlow.value = relayState
    }
}
