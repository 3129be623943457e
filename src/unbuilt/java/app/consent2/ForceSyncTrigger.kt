/*
 * Logs a force-sync notice at CONFIG level when logging is enabled, then always sets the
 * controller's shouldSync preference to true.
 */
package app.consent2

import consentlog.ConsentLog

import java.util.logging.Level

class ForceSyncTrigger(
    val controller: ConsentSyncController
) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        val log = ConsentLog.logger
        val level = Level.CONFIG
        if (log.enabled) {
            log.delegate.log(level, "[Sync] POST_FORCE consent change detected")
        }
        controller.settings.shouldSync.set(true)
    }
}
