/*
 * On the first 101 from the session events, clears flagged data, opens a cold launch window and
 * waits three seconds; if the consent flag is still unset, it falls back to old values and reports
 * ready.
 */
package app.consent

import app.cleanup.CleanupRequest
import app.log.ConsentLog
import app.session.SessionTracker
import java.util.logging.Level
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class ColdLaunchTimeoutCoroutine(
    val sessionTracker: SessionTracker,
    val manager: ConsentManagerImpl
) {
    suspend operator fun invoke() {
        FilteredFlow(sessionTracker.events()).first()
        manager.cleanupManager.clean(CleanupRequest.Flagged(false))
        manager.launchWindow.dispatch(LaunchWindowFeature.Event.ColdLaunch)
        // This wait matches the 3000 ms cold launch window in LaunchWindowFeature.
        delay(3000L.milliseconds)

        val flag = manager.consentFlag
        if (flag.isSet()) return

        val level = Level.CONFIG
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(level, "[ConsentManager] Cold launch timeout 3000 sec. Use old values")
        }

        manager.useOldValues(null)
        manager.notifyReady(true)
    }
}
