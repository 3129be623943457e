/*
 * Logs each received lat flag at CONFIG level, only while ConsentLog.isEnabled is true.
 */
package app.consent2

import app.log.ConsentLog

import java.util.logging.Level

class LatChangeLogger : (Boolean) -> Unit {

    override fun invoke(lat: Boolean) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.CONFIG, "[Sync] lat change detected, lat=$lat")
        }
    }
}
