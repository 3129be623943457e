/*
 * Routes one argument, together with a target captured at construction, to one of three handlers
 * picked by the kind code. Kinds 0 and 1 cast both values and forward them to static helpers. Any
 * other kind logs the received relay config through the captured DebugLog.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.selection.SelectionManager
import functions.OneArgFunction
import lifecycle.session.SessionRelayConfig
import logging.DebugLog
import java.util.logging.Level

class CapturedDispatchLambda(
    private val target: Any,
    private val kind: Int
) : OneArgFunction<Any?, Any?> {
    /**
     * Each cast is unchecked until the call runs, so a target or argument of the wrong type for
     * the chosen kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CanvasKt.b(target as String, p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        1 -> SelectionManager.f(target as SelectionManager, p1 as androidx.compose.ui.layout.LayoutCoordinates)
        else -> (target as DebugLog).logConfigReceived(p1 as SessionRelayConfig)
    }

    companion object {
        private fun DebugLog.logConfigReceived(config: SessionRelayConfig) {
            // The message, including the config's string form, is only built while the log is
            // enabled.
            if (this.enabled) {
                this.logger.log(Level.INFO, "[SessionRelay] Config received: $config")
            }
        }
    }
}
