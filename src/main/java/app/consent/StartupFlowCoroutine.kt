/*
 * Waits for a 101 from the session state flow, then runs the manager's consent flow.
 */
package app.consent

import app.log.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.flow.first
import session.SessionTracker

internal class StartupFlowCoroutine(
    val sessionTracker: SessionTracker,
    val manager: ConsentManagerImpl
) {
    suspend operator fun invoke() {
        // first() suspends until FilteredFlow passes a 101, then stops collecting.
        FilteredFlow(sessionTracker.sessionStateFlow()).first()

        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.FINE, "[ConsentManager][start_check][COLD] Start consent flow: new session")
        }
        manager.runConsentFlow(null, false)
    }
}
