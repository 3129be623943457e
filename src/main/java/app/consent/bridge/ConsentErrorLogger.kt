package app.consent.bridge

import java.util.logging.Level
import app.log.ConsentLog

class ConsentErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val log = ConsentLog
        // Logs only while the debug log is enabled; otherwise does nothing.
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Error received in stream EConsent", error)
        }
    }
}
