/*
 * Logs a Background trigger at INFO only when FairFaxLog is enabled; the Unit argument is ignored.
 */
package fairfax.uploader

import ef.FairFaxLog
import java.util.logging.Level

class TriggerBackgroundLogger {
    suspend operator fun invoke(value: Unit) {
        if (FairFaxLog.log.isEnabled) {
            FairFaxLog.log.logger.log(Level.INFO, "[FAIRFAX][UPLOADER][TRIGGER] Background")
        }
    }
}
