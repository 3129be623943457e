package fairfax.uploader

import ef.FairFaxLog
import java.util.logging.Level

class TriggerBackgroundLogger {
    /**
     * value is unused; the message is logged only when enabled.
     */
    suspend operator fun invoke(value: Unit) {
        val log = FairFaxLog.log
        val level = Level.INFO
        if (log.isEnabled) {
            log.logger.log(level, "[FAIRFAX][UPLOADER][TRIGGER] Background")
        }
    }
}
