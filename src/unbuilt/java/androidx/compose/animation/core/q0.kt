/*
 * Chooses among three lambda bodies by b: a no-argument function handler, a semantics receiver
 * handler, or a sync log note that the initial check passed.
 */
package androidx.compose.animation.core

import androidx.compose.material.e
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import debug.DebugLog
import functions.NoArgFunction
import java.util.logging.Level
import sync.SyncLog

class q0(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> c(p1 as NoArgFunction<*>)
            1 -> e(p1 as SemanticsPropertyReceiver)
            else -> {
                // This branch ignores p1 and logs a fixed CONFIG message only while the sync log
                // is enabled.
                val syncLog: DebugLog = SyncLog.instance
                val level = Level.CONFIG
                if (syncLog.enabled) {
                    syncLog.logger.log(level, "[Sync] initial check passed detected")
                }
                Unit
            }
        }
    }
}
