package app.consent

import app.log.ConsentLog
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Tracks the application launch window.
 *
 * A dispatched launch event puts the state inside the window; it moves out of the window
 * once a delay that depends on the launch type has passed.
 */
internal class LaunchWindowFeature : CoroutineScope {
    /**
     * SupervisorJob keeps one failed window job from cancelling the scope or other windows.
     * ExceptionLogger sits in the CoroutineExceptionHandler slot to report such failures.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() +
            Dispatchers.Default +
            ExceptionLogger(CoroutineExceptionHandler)

    sealed class State {
        data object Idle : State()
        data object InsideWindow : State()
        data object OutOfWindow : State()
    }

    sealed class Event {
        data object ColdLaunch : Event()
        data object HotLaunch : Event()
    }

    /**
     * Starts Idle. Only dispatch sets InsideWindow, and only a timer that runs to the end sets
     * OutOfWindow.
     */
    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState

    /**
     * Holds the latest timer. getAndSet swaps atomically, so each concurrent dispatch cancels
     * exactly the job it replaced.
     */
    private val pendingJob = AtomicReference<Job?>(null)

    /**
     * Opens a launch window for the supplied [event]. Re-dispatching while a window is open
     * restarts the timer.
     */
    fun dispatch(event: Event) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[LaunchWindowFeature] dispatch($event).")
        }

        // Cold launch gives a 3000 ms window and hot launch gives 1000 ms.
        val windowDuration = when (event) {
            Event.ColdLaunch -> COLD_LAUNCH_DEBOUNCE_MILLIS
            Event.HotLaunch -> FOREGROUND_EVENT_DEBOUNCE_MILLIS
        }
        // Set before launching so observers see InsideWindow at once, including a re-dispatch
        // after OutOfWindow.
        mutableState.value = State.InsideWindow

        val newJob = launch {
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.CONFIG, "[LaunchWindowFeature] open launch window($windowDuration).")
            }
            // delay is cancellable, so a cancelled timer never writes OutOfWindow.
            delay(windowDuration.milliseconds)
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(Level.CONFIG, "[LaunchWindowFeature] close launch window.")
            }
            mutableState.value = State.OutOfWindow
        }

        // Cancel the previous window so that only the latest one closes the state.
        pendingJob.getAndSet(newJob)?.cancel()
    }

    private companion object {
        /**
         * Launch window length after a cold launch.
         */
        const val COLD_LAUNCH_DEBOUNCE_MILLIS = 3000L

        /**
         * Launch window length after a hot launch.
         */
        const val FOREGROUND_EVENT_DEBOUNCE_MILLIS = 1000L
    }
}
