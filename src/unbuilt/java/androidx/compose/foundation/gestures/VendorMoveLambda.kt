/*
 * Kind 0 forwards its argument to a static helper. Any other kind ignores the argument, writes a
 * FINE consent-log message when that log is enabled, and returns Unit.
 */
package androidx.compose.foundation.gestures

import java.util.logging.Level
import consentlog.ConsentLogger
import functions.OneArgFunction

class VendorMoveLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> AnchoredDraggableKt.c(p1)
        else -> logMoveToEu()
    }

    private companion object {
        private fun logMoveToEu() {
            val log = ConsentLogger.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "[VendorList] move to EU detected")
            }
        }
    }
}
