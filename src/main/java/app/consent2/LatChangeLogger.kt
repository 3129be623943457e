package app.consent2

import app.log.ConsentLog

import java.util.logging.Level

class LatChangeLogger : (Boolean) -> Unit {

    override fun invoke(lat: Boolean) {
        val log = ConsentLog
        val level = Level.CONFIG
        // Logs at CONFIG only when the logger is enabled. Otherwise the change passes without a
        // log entry.
        if (log.isEnabled) {
            log.logger.log(level, "[Sync] lat change detected, lat=$lat")
        }
    }
}
