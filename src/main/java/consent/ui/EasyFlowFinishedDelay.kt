package consent.ui

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Waits 300 ms once the easy consent flow has finished.
 */
internal suspend fun waitBeforeFinish() {
    val millis = 300.milliseconds

    // Suspends without blocking; cancelling the calling coroutine ends the wait early.
    delay(millis)
}
