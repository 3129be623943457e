/*
 * Logs a stream error at SEVERE with its throwable, and does nothing while consent logging is off.
 */
package app.consent.bridge

import java.util.logging.Level
import app.log.ConsentLog

class ConsentErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.SEVERE, "Error received in stream EConsent", error)
        }
    }
}
